/*
 * Fires the Fabric loot table events directly to check the mod's loot changes: listed tables gain
 * one pool that nests an aer addon table, every referenced addon table exists as a resource, and
 * drop lists are filtered by a marker component. Tables are built from empty builders, so any pool
 * present was added by the handlers.
 */
package dev.worldgen.aer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.worldgen.aer.registry.AERComponents;
import dev.worldgen.aer.registry.AERLootModifications;

import host.FabricHost;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LootAddonsTest {
	/**
	 * A vanilla-namespace key built by hand, used as one of the listed tables.
	 */
	private static final ResourceKey<LootTable> ELDER_GUARDIAN = ResourceKey.create(Registries.LOOT_TABLE, AER.idVanilla("entity/elder_guardian"));

	@BeforeAll
	static void start() throws Exception {
		FabricHost.start();
	}

	private static LootTable modify(ResourceKey<LootTable> key) {
		LootTable.Builder builder = LootTable.lootTable();
		// Uses the VANILLA source and null registries; the builder starts empty, so the built
		// pools are only what the handlers added.
		LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, null);
		return builder.build();
	}

	private static List<ItemStack> drops(ResourceKey<LootTable> key, ItemStack... stacks) {
		List<ItemStack> drops = new ArrayList<>(List.of(stacks));
		// The handlers edit the list in place, so the same list is returned after the call.
		LootTableEvents.MODIFY_DROPS.invoker().modifyLootTableDrops(new Holder.Reference<>(key, null), null, drops);
		return drops;
	}

	private static ItemStack marked(ItemStack stack) {
		stack.set(AERComponents.MARKER, Unit.INSTANCE);
		return stack;
	}

	@Test
	void listedTablesGainOneAddonPool() {
		for (ResourceKey<LootTable> key : List.of(ELDER_GUARDIAN, BuiltInLootTables.UNDERWATER_RUIN_BIG)) {
			List<LootPool> pools = modify(key).pools();
			assertEquals(1, pools.size());
			// Each pool holds one entry, a nested table named addon/ plus the table's mapped name,
			// under aer.
			assertEquals(List.of(new NestedLootTable(ResourceKey.create(Registries.LOOT_TABLE, AER.id("addon/" + AERLootModifications.LOOT_ADDONS.get(key))))), pools.getFirst().entries());
		}
		assertEquals("ocean_ruins", AERLootModifications.LOOT_ADDONS.get(BuiltInLootTables.UNDERWATER_RUIN_BIG));
		// An unlisted table gets no pool.
		assertTrue(modify(ResourceKey.create(Registries.LOOT_TABLE, AER.idVanilla("chests/igloo_chest"))).pools().isEmpty());
	}

	@Test
	void everyReferencedAddonTableShips() {
		for (String name : AERLootModifications.LOOT_ADDONS.values()) {
			// Looked up on the class path, so a missing JSON fails with the addon's name as the
			// message.
			assertNotNull(ClassLoader.getSystemResource("data/aer/loot_table/addon/" + name + ".json"), name);
		}
	}

	@Test
	void dropsOfListedTablesKeepOnlyMarkedBooksAndLoseTheMarker() {
		ItemStack markedBook = marked(new ItemStack(Items.ENCHANTED_BOOK));
		ItemStack diamond = marked(new ItemStack(Items.DIAMOND));
		// The unmarked book is removed, the marked book and the marked diamond stay in order, and
		// both lose the marker.
		List<ItemStack> drops = drops(BuiltInLootTables.SIMPLE_DUNGEON, new ItemStack(Items.ENCHANTED_BOOK), markedBook, diamond);
		assertEquals(List.of(markedBook, diamond), drops);
		assertFalse(markedBook.has(AERComponents.MARKER) || diamond.has(AERComponents.MARKER));
	}

	@Test
	void dropsOfTheOminousVaultAndUnlistedTablesAreUntouched() {
		// For both keys the list is left as it was, with the same objects in the same order and
		// the marker kept.
		for (ResourceKey<LootTable> key : List.of(BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_RARE, ResourceKey.create(Registries.LOOT_TABLE, AER.idVanilla("chests/igloo_chest")))) {
			ItemStack unmarked = new ItemStack(Items.ENCHANTED_BOOK);
			ItemStack markedBook = marked(new ItemStack(Items.ENCHANTED_BOOK));
			List<ItemStack> drops = drops(key, unmarked, markedBook);
			assertEquals(2, drops.size());
			assertSame(unmarked, drops.getFirst());
			assertTrue(markedBook.has(AERComponents.MARKER));
		}
	}
}
