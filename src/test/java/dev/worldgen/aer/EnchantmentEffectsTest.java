/*
 * Exercises the mod's enchantment effects in a server level: the nearby-entities wrapper, the time
 * blocking is disabled, projectile uncertainty, knockback through armour and crop trampling. Each
 * enchantment is a one-off fixture whose effect map is put on a chosen item and slot, most often
 * as a value effect that adds a fixed amount per level. Mobs are anonymous living entities placed
 * at a point and added to the shared level, which is how the area queries find them.
 */
package dev.worldgen.aer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import dev.worldgen.aer.enchantment.ApplyToNearbyEntitiesEffect;
import dev.worldgen.aer.registry.AERComponents;

import host.FabricHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnchantmentEffectsTest {
	private final ServerLevel level = new ServerLevel();

	@BeforeAll
	static void start() throws Exception {
		FabricHost.start();
	}

	private LivingEntity mob(EntityType type, double x, double y) {
		LivingEntity mob = new LivingEntity(type, this.level) {
		};
		mob.setPos(new Vec3(x, y, 0.0));
		this.level.addFreshEntity(mob);
		return mob;
	}

	/**
	 * Wraps the effects in a max-level-5 enchantment that is valid only in the given slot and puts
	 * it on the item at the given level; the item need not fit the slot, as swords stand in for
	 * armour here.
	 */
	private static ItemStack with(Item item, DataComponentMap effects, EquipmentSlot slot, int level) {
		return Fixtures.enchanted(item, Fixtures.enchantment("effect", 5, Set.of(), Set.of(slot), HolderSet.direct(), effects), level);
	}

	@Test
	void nearbyEntitiesInsideTheBoxGetTheWrappedEffect() {
		// At level 3 the first function gives a horizontal reach of 3 and the second a vertical
		// reach of 1.0, so x 2.9 and height 0.9 are inside while 3.1 and 1.1 are outside; the
		// trigger itself is not reached.
		LivingEntity trigger = this.mob(EntityType.ZOMBIE, 0.0, 0.0);
		LivingEntity zombie = this.mob(EntityType.ZOMBIE, 2.9, 0.0);
		LivingEntity pig = this.mob(EntityType.PIG, -1.0, 0.9);
		this.mob(EntityType.ZOMBIE, 3.1, 0.0);
		this.mob(EntityType.ZOMBIE, 0.0, 1.1);
		List<Entity> reached = new ArrayList<>();
		// Records each entity the wrapped effect is applied to and checks that the original
		// position is passed through unchanged.
		EnchantmentEntityEffect record = new EnchantmentEntityEffect() {
			@Override
			public void apply(ServerLevel serverLevel, int enchantmentLevel, EnchantedItemInUse item, Entity entity, Vec3 position) {
				assertEquals(Vec3.ZERO, position);
				reached.add(entity);
			}

			@Override
			public MapCodec<? extends EnchantmentEntityEffect> codec() {
				return null;
			}
		};
		new ApplyToNearbyEntitiesEffect(record, level -> level, level -> 1.0F, false).apply(this.level, 3, null, trigger, Vec3.ZERO);
		assertEquals(List.of(zombie, pig), reached);
		reached.clear();
		// With the last flag set, only the zombie, which has the trigger's own type, is reached,
		// and the pig is skipped.
		new ApplyToNearbyEntitiesEffect(record, level -> level, level -> 1.0F, true).apply(this.level, 3, null, trigger, Vec3.ZERO);
		assertEquals(List.of(zombie), reached);
	}

	@Test
	void blockingIsDisabledForTheWeaponsSecondsChangedByItsEnchantments() {
		Player player = new Player(this.level);
		ItemStack shield = new ItemStack(Items.SHIELD);
		player.setItemSlot(EquipmentSlot.OFFHAND, shield);
		LivingEntity attacker = this.mob(EntityType.ZOMBIE, 1.0, 0.0);
		attacker.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.MACE));
		player.blockUsingItem(this.level, attacker);
		// A plain mace disables the shield for 1.5 seconds, which is 30 ticks.
		assertEquals(30, player.getCooldowns().getRemainingTicks(shield));
		attacker.setItemSlot(EquipmentSlot.MAINHAND, with(Items.MACE, Fixtures.adding(AERComponents.BLOCKING_DISABLED_SECONDS, 1.0F), EquipmentSlot.MAINHAND, 2));
		player.blockUsingItem(this.level, attacker);
		// Adding 1.0 per level at level 2 makes 3.5 seconds, which is 70 ticks.
		assertEquals(70, player.getCooldowns().getRemainingTicks(shield));
	}

	@Test
	void arrowsFromAnUncertaintyWeaponAreShotWithTheChangedUncertainty() {
		// Uncertainty 1.0 minus 1.0 at level 1 leaves none, so the first arrow flies exactly along
		// x, while an arrow with no weapon and a plain projectile keep their spread.
		ItemStack bow = with(Items.DIAMOND_SWORD, Fixtures.adding(AERComponents.PROJECTILE_UNCERTAINTY, -1.0F), EquipmentSlot.MAINHAND, 1);
		List<Projectile> projectiles = List.of(new AbstractArrow(EntityType.TRIDENT, this.level, bow) {
		}, new AbstractArrow(EntityType.TRIDENT, this.level) {
		}, new Projectile(EntityType.TRIDENT, this.level) {
		});
		projectiles.forEach(projectile -> projectile.shoot(1.0, 0.0, 0.0, 1.0F, 1.0F));
		assertEquals(new Vec3(1.0, 0.0, 0.0), projectiles.get(0).getDeltaMovement());
		assertNotEquals(new Vec3(1.0, 0.0, 0.0), projectiles.get(1).getDeltaMovement());
		assertNotEquals(new Vec3(1.0, 0.0, 0.0), projectiles.get(2).getDeltaMovement());
	}

	@Test
	void knockbackGoesThroughTheStruckEntitysArmourInMatchingSlotsNeverBelowZero() {
		LivingEntity attacker = this.mob(EntityType.ZOMBIE, 1.0, 0.0);
		DataComponentMap more = Fixtures.adding(AERComponents.KNOCKBACK, 0.3F);
		// Base knockback is 0.4. A chest-slot enchantment worn in the chest adds 0.3 times 2,
		// giving 1.0. The same effect on a feet-slot enchantment worn in the chest adds nothing.
		// -1.0 at level 1 would give -0.6 and is clamped to 0.
		float[] expected = {0.4F, 1.0F, 0.4F, 0.0F};
		ItemStack[] chests = {ItemStack.EMPTY, with(Items.DIAMOND_SWORD, more, EquipmentSlot.CHEST, 2),
			with(Items.DIAMOND_SWORD, more, EquipmentSlot.FEET, 2),
			with(Items.DIAMOND_SWORD, Fixtures.adding(AERComponents.KNOCKBACK, -1.0F), EquipmentSlot.CHEST, 1)};
		for (int i = 0; i < chests.length; i++) {
			// A fresh mob for each case, so motion from an earlier hit does not add up.
			LivingEntity struck = this.mob(EntityType.ZOMBIE, 0.0, 0.0);
			struck.setItemSlot(EquipmentSlot.CHEST, chests[i]);
			struck.hurtServer(this.level, new DamageSource(attacker, attacker), 1.0F);
			assertEquals(expected[i], struck.getDeltaMovement().length(), 1.0E-6);
		}
	}

	@Test
	void cropTramplingIsPreventedByAnEquippedItemsEffect() {
		DataComponentMap prevents = DataComponentMap.builder().set(AERComponents.PREVENTS_CROP_TRAMPLING, Unit.INSTANCE).build();
		LivingEntity booted = this.mob(EntityType.ZOMBIE, 0.0, 0.0);
		booted.setItemSlot(EquipmentSlot.FEET, with(Items.DIAMOND_SWORD, prevents, EquipmentSlot.FEET, 1));
		// The unequipped zombie and a non-living entity both trample the farmland; only the booted
		// zombie does not.
		List<Entity> fallers = List.of(booted, this.mob(EntityType.ZOMBIE, 0.0, 0.0), new Entity(EntityType.ZOMBIE, this.level) {
		});
		for (int i = 0; i < fallers.size(); i++) {
			// Each faller gets its own farmland block at x equal to its index.
			BlockPos pos = new BlockPos(i, 0, 0);
			this.level.setBlockAndUpdate(pos, Blocks.FARMLAND.defaultBlockState());
			Blocks.FARMLAND.fallOn(this.level, this.level.getBlockState(pos), pos, fallers.get(i), 2.0);
			assertEquals(i == 0 ? Blocks.FARMLAND : Blocks.DIRT, this.level.getBlockState(pos).getBlock());
		}
	}
}
