/*
 * Drives the anvil menu through its three slots and checks the result slot, the level cost and the
 * pickup rules for enchanting, repairing, combining and renaming. Each test builds a fresh menu
 * from two input stacks and an optional name, then reads slot 2. The enchantments are sword-only
 * fixtures, and the host is started once before any test. The player field carries experience and
 * creative state across the menus that one test builds.
 */
package dev.worldgen.aer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.FabricHost;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AnvilTest {
	private static final Holder<Enchantment> SHARPNESS = forSwords("sharpness", 5, HolderSet.direct());
	/**
	 * Declared after SHARPNESS because its exclusive set reads that field during static
	 * initialisation; swapping the two would hand the set a field that is still null.
	 */
	private static final Holder<Enchantment> SMITE = forSwords("smite", 5, HolderSet.direct(SHARPNESS));
	private static final Holder<Enchantment> MENDING = forSwords("mending", 1, HolderSet.direct(), EnchantmentTags.TREASURE);
	/**
	 * JUnit's default lifecycle makes a new instance, and so a new player, for each test, so
	 * creative mode or experience set in one test does not reach another.
	 */
	private final Player player = new Player(new ServerLevel());

	@SafeVarargs
	private static Holder<Enchantment> forSwords(String name, int maxLevel, HolderSet<Enchantment> exclusive, TagKey<Enchantment>... tags) {
		return Fixtures.enchantment(name, maxLevel, Set.of(Items.DIAMOND_SWORD), Set.of(EquipmentSlot.MAINHAND), exclusive, DataComponentMap.builder().build(), tags);
	}

	@BeforeAll
	static void start() throws Exception {
		FabricHost.start();
	}

	/**
	 * Slots 0 and 1 take the inputs and slot 2 holds the computed result; a null name is not the
	 * same as "", which clears a custom name.
	 */
	private AnvilMenu menu(ItemStack first, ItemStack second, String name) {
		AnvilMenu menu = new AnvilMenu(0, new Inventory(this.player));
		menu.setItemName(name);
		menu.getSlot(0).set(first);
		menu.getSlot(1).set(second);
		return menu;
	}

	/**
	 * Reads the levels from the result slot; the book-onto-book case shows that this also finds
	 * the levels on a book result.
	 */
	private static int level(AnvilMenu menu, Holder<Enchantment> enchantment) {
		return EnchantmentHelper.getEnchantmentsForCrafting(menu.getSlot(2).getItem()).getLevel(enchantment);
	}

	private static ItemStack damaged(int damage) {
		ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
		sword.setDamageValue(damage);
		return sword;
	}

	private static ItemStack book(Holder<Enchantment> enchantment, int level) {
		return Fixtures.enchanted(Items.ENCHANTED_BOOK, enchantment, level);
	}

	@Test
	void aBookRaisesAnEnchantmentOnASwordForThreeLevelsAPoint() {
		AnvilMenu menu = this.menu(Fixtures.enchanted(Items.DIAMOND_SWORD, SHARPNESS, 2), book(SHARPNESS, 2), null);
		// A level-2 book on a level-2 sword raises it to 3, one point, and costs 3: three levels
		// per point raised.
		assertEquals(3, level(menu, SHARPNESS));
		assertEquals(3, menu.getCost());
	}

	@Test
	void levelsStepUpOrTakeTheHigherCappedAtTheMaximum() {
		// A level-3 book on level 1 takes the higher level, 3, which is two points for a cost of
		// 6; a level-7 book is capped at the maximum of 5, which is four points for 12.
		AnvilMenu higher = this.menu(Fixtures.enchanted(Items.DIAMOND_SWORD, SHARPNESS, 1), book(SHARPNESS, 3), null);
		assertEquals(3, level(higher, SHARPNESS));
		assertEquals(6, higher.getCost());
		AnvilMenu capped = this.menu(Fixtures.enchanted(Items.DIAMOND_SWORD, SHARPNESS, 1), book(SHARPNESS, 7), null);
		assertEquals(5, level(capped, SHARPNESS));
		assertEquals(12, capped.getCost());
		// The treasure book puts one level of mending on a bare sword for 15, more than three per
		// point.
		assertEquals(15, this.menu(new ItemStack(Items.DIAMOND_SWORD), book(MENDING, 1), null).getCost());
	}

	@Test
	void anIncompatibleOrUnfitEnchantmentRefusesTheWholeResultSaveForCreativeAndBooks() {
		// Smite is exclusive with sharpness and the axe is outside the sword-only item set, so in
		// both cases the whole result stays empty instead of the unfit enchantment being dropped.
		assertTrue(this.menu(Fixtures.enchanted(Items.DIAMOND_SWORD, SHARPNESS, 1), book(SMITE, 1), null).getSlot(2).getItem().isEmpty());
		assertTrue(this.menu(new ItemStack(Items.IRON_AXE), book(SHARPNESS, 1), null).getSlot(2).getItem().isEmpty());
		// With a book as the first input, sharpness is merged next to mending.
		assertEquals(2, level(this.menu(book(MENDING, 1), book(SHARPNESS, 2), null), SHARPNESS));
		// Creative mode lifts the item check, so the axe takes sharpness 1.
		this.player.getAbilities().instabuild = true;
		assertEquals(1, level(this.menu(new ItemStack(Items.IRON_AXE), book(SHARPNESS, 1), null), SHARPNESS));
	}

	@Test
	void repairUsesQuarterUnitsAndCombiningAddsTheRemainderPlusTwelvePercent() {
		ItemStack diamonds = new ItemStack(Items.DIAMOND, 5);
		// With the sword's maximum damage of 100, a quarter unit is 25, so 60 damage needs three
		// diamonds: the result is fully repaired at cost 0, and taking it leaves 2 of the 5.
		AnvilMenu repair = this.menu(damaged(60), diamonds, null);
		assertEquals(0, repair.getSlot(2).getItem().getDamageValue());
		assertEquals(0, repair.getCost());
		assertTrue(repair.getSlot(2).mayPickup(this.player));
		AnvilMenu costly = this.menu(Fixtures.enchanted(Items.DIAMOND_SWORD, SHARPNESS, 1), book(SHARPNESS, 3), null);
		// This merge costs 6 levels, so the result cannot be picked up until the player has 6.
		assertFalse(costly.getSlot(2).mayPickup(this.player));
		this.player.experienceLevel = 6;
		assertTrue(costly.getSlot(2).mayPickup(this.player));
		repair.getSlot(2).onTake(this.player, repair.getSlot(2).getItem());
		assertEquals(2, diamonds.getCount());
		// An undamaged sword gives no repair result.
		assertTrue(this.menu(damaged(0), new ItemStack(Items.DIAMOND), null).getSlot(2).getItem().isEmpty());
		// The two swords have 40 and 20 durability left out of 100; their sum of 60 plus 12 (12
		// percent of 100) is 72, which leaves damage 28.
		assertEquals(28, this.menu(damaged(60), damaged(80), null).getSlot(2).getItem().getDamageValue());
	}

	@Test
	void renamingClearingAndUnchangedResults() {
		ItemStack renamed = this.menu(new ItemStack(Items.DIAMOND_SWORD), ItemStack.EMPTY, "Blade").getSlot(2).getItem();
		assertEquals(Component.literal("Blade"), renamed.get(DataComponents.CUSTOM_NAME));
		// An empty name removes the custom name, while retyping the same name, or giving no name
		// with no second stack, changes nothing and so leaves the result empty.
		assertFalse(this.menu(renamed.copy(), ItemStack.EMPTY, "").getSlot(2).getItem().has(DataComponents.CUSTOM_NAME));
		assertTrue(this.menu(renamed.copy(), ItemStack.EMPTY, "Blade").getSlot(2).getItem().isEmpty());
		assertTrue(this.menu(new ItemStack(Items.DIAMOND_SWORD), ItemStack.EMPTY, null).getSlot(2).getItem().isEmpty());
		// Without a first item there is no result, even with a name.
		assertTrue(this.menu(ItemStack.EMPTY, new ItemStack(Items.DIAMOND), "Blade").getSlot(2).getItem().isEmpty());
	}

	@Test
	void takingTheResultShrinksTheSecondStackByOne() {
		ItemStack books = book(SHARPNESS, 1);
		// A negative shrink grows the stack to two books, so one book can be seen left after the
		// result is taken.
		books.shrink(-1);
		AnvilMenu menu = this.menu(new ItemStack(Items.DIAMOND_SWORD), books, null);
		menu.getSlot(2).onTake(this.player, menu.getSlot(2).getItem());
		assertEquals(1, menu.getSlot(1).getItem().getCount());
	}
}
