/*
 * Exercises two of the mod's loot types against a mod started once through FabricHost. The run
 * helper builds an EnchantFunction with constant roll and level providers and a single holder set.
 * It then applies the function to a stack under a LootContext whose first argument is
 * Fixtures.sequence over the given picks. The tests check how books, other items, clashing or
 * empty options and the roll provider are handled. EntityHealthCondition is tested separately,
 * with contexts that hold at most a THIS_ENTITY.
 */
package dev.worldgen.aer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.worldgen.aer.loot.EnchantFunction;
import dev.worldgen.aer.loot.EntityHealthCondition;

import host.FabricHost;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.InclusiveRange;
import net.minecraft.util.random.WeightedList;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LootTypesTest {
	private static final Holder<Enchantment> SHARPNESS = Fixtures.enchantment("sharpness", 5);
	/**
	 * Only SMITE is given a mainhand slot and a HolderSet naming SHARPNESS; the incompatible-pick
	 * test expects this to keep SMITE off a sword that already has SHARPNESS.
	 */
	private static final Holder<Enchantment> SMITE = Fixtures.enchantment("smite", 5, Set.of(), Set.of(EquipmentSlot.MAINHAND),
		HolderSet.direct(SHARPNESS), DataComponentMap.builder().build());
	private static final Holder<Enchantment> MENDING = Fixtures.enchantment("mending", 1);

	@BeforeAll
	static void start() throws Exception {
		FabricHost.start();
	}

	private static ItemStack run(ItemStack stack, int rolls, int level, HolderSet<Enchantment> option, int... picks) {
		// Both providers ignore the random source they are given, so every draw yields the same
		// roll count and level, and a WeightedList of one entry leaves option as the only holder
		// set that can be chosen.
		EnchantFunction function = new EnchantFunction(List.of(), random -> rolls, random -> level, WeightedList.of(option));
		// The picks go to Fixtures.sequence as the context's first argument, and the empty map
		// gives the context no parameters.
		return function.apply(stack, new LootContext(Fixtures.sequence(picks), Map.of()));
	}

	@Test
	void aBookBecomesAnEnchantedBookHoldingTheDrawnEnchantments() {
		ItemStack book = run(new ItemStack(Items.BOOK), 1, 3, HolderSet.direct(SHARPNESS), 0);
		assertTrue(book.is(Items.ENCHANTED_BOOK));
		assertEquals(3, book.get(DataComponents.STORED_ENCHANTMENTS).getLevel(SHARPNESS));
		// Calling isEmpty also requires the enchanted book to carry an ENCHANTMENTS component at
		// all, since a missing one would fail with a NullPointerException instead.
		assertTrue(book.get(DataComponents.ENCHANTMENTS).isEmpty());
	}

	@Test
	void anotherItemGetsThemAsEnchantmentsCappedAtTheMaximum() {
		// Level 10 is asked for, and 1, the number MENDING's fixture was built with, is what must
		// come back, so the applied level is capped by that value.
		ItemStack sword = run(new ItemStack(Items.DIAMOND_SWORD), 1, 10, HolderSet.direct(MENDING), 0);
		assertTrue(sword.is(Items.DIAMOND_SWORD));
		assertEquals(1, sword.get(DataComponents.ENCHANTMENTS).getLevel(MENDING));
	}

	@Test
	void anIncompatiblePickIsDroppedAndAnEmptySetAddsNothing() {
		ItemStack sword = Fixtures.enchanted(Items.DIAMOND_SWORD, SHARPNESS, 2);
		ItemEnchantments before = sword.get(DataComponents.ENCHANTMENTS);
		// Two rolls over SMITE and SHARPNESS on a sword holding SHARPNESS 2 must leave the
		// enchantments equal to before: SMITE is not added, and the level-1 SHARPNESS pick neither
		// lowers nor replaces the existing level 2.
		assertEquals(before, run(sword, 2, 1, HolderSet.direct(SMITE, SHARPNESS), 0, 0, 0, 1).get(DataComponents.ENCHANTMENTS));
		ItemStack book = new ItemStack(Items.BOOK);
		// assertSame requires the very same stack object back when the option set is empty, not an
		// equal copy.
		assertSame(book, run(book, 3, 1, HolderSet.direct(), 0));
	}

	@Test
	void rollsAreDrawnOncePerRun() {
		AtomicInteger draws = new AtomicInteger();
		// The provider answers 3 on its first call and 0 after, and draws counts every call, so a
		// second read would show in the count and could also change how many rolls are made.
		IntProvider rolls = random -> draws.getAndIncrement() == 0 ? 3 : 0;
		EnchantFunction function = new EnchantFunction(List.of(), rolls, random -> 1, WeightedList.of(HolderSet.direct(SHARPNESS, SMITE, MENDING)));
		ItemStack sword = function.apply(new ItemStack(Items.DIAMOND_SWORD), new LootContext(Fixtures.sequence(0, 0, 0, 2), Map.of()));
		assertEquals(1, draws.get());
		assertEquals(Set.of(SHARPNESS, MENDING), sword.get(DataComponents.ENCHANTMENTS).keySet());
	}

	private static boolean healthInRange(LootContext.EntityTarget target, Entity entity) {
		// A null entity leaves THIS_ENTITY out of the map instead of mapping it to null, and the
		// context gets null as its first argument.
		LootContext context = new LootContext(null, entity == null ? Map.of() : Map.of(LootContextParams.THIS_ENTITY, entity));
		// Both ends of the range are inclusive: 5.0 and 10.0 pass, while 10.5 is the first value
		// tested outside it.
		return new EntityHealthCondition(target, new InclusiveRange<>(5.0F, 10.0F)).test(context);
	}

	private static LivingEntity withHealth(float health) {
		LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, new ServerLevel()) {
		};
		zombie.setHealth(health);
		return zombie;
	}

	@Test
	void theHealthConditionPassesOnlyWhenTheChosenLivingEntitysHealthIsInsideTheInclusiveRange() {
		assertTrue(healthInRange(LootContext.EntityTarget.THIS, withHealth(10.0F)));
		assertTrue(healthInRange(LootContext.EntityTarget.THIS, withHealth(5.0F)));
		assertFalse(healthInRange(LootContext.EntityTarget.THIS, withHealth(10.5F)));
		// A plain Entity in the THIS slot fails, so having an entity is not enough; the test
		// expects a LivingEntity whose health can be read.
		assertFalse(healthInRange(LootContext.EntityTarget.THIS, new Entity(EntityType.ZOMBIE, new ServerLevel()) {
		}));
		assertFalse(healthInRange(LootContext.EntityTarget.THIS, null));
		// Health 7 is inside the range, but the context holds only THIS_ENTITY, so choosing the
		// ATTACKER target finds no entity and the condition fails.
		assertFalse(healthInRange(LootContext.EntityTarget.ATTACKER, withHealth(7.0F)));
	}
}
