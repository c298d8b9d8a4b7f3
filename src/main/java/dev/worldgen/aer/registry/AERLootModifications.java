/*
 * Adds an extra pool to selected loot tables and filters the drops those tables generate. When a
 * table is modified and its key is in LOOT_ADDONS, it gets one pool referencing the mod's addon
 * table of the mapped name. When drops are generated for those same keys, except the ominous rare
 * vault table, enchanted books without MARKER are removed. MARKER is then stripped from every
 * stack that remains. Both listeners exist only after init() has run.
 */
package dev.worldgen.aer.registry;

import dev.worldgen.aer.AER;

import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;

public interface AERLootModifications {
  /**
   * Maps loot table keys to addon names. Both underwater ruin sizes share ocean_ruins, so they
   * receive the same addon. The elder guardian key is built by hand from a vanilla-namespace id.
   */
  Map<ResourceKey<LootTable>, String> LOOT_ADDONS =
    Map.ofEntries(
      Map.entry(key(AER.idVanilla("entity/elder_guardian")),
        "elder_guardian"),
      Map.entry(BuiltInLootTables.ANCIENT_CITY,
        "ancient_city"),
      Map.entry(BuiltInLootTables.SIMPLE_DUNGEON,
        "dungeon"),
      Map.entry(BuiltInLootTables.JUNGLE_TEMPLE,
        "jungle_temple"),
      Map.entry(BuiltInLootTables.ABANDONED_MINESHAFT,
        "mineshaft"),
      Map.entry(BuiltInLootTables.NETHER_BRIDGE,
        "nether_fortress"),
      Map.entry(BuiltInLootTables.UNDERWATER_RUIN_SMALL,
        "ocean_ruins"),
      Map.entry(BuiltInLootTables.UNDERWATER_RUIN_BIG,
        "ocean_ruins"),
      Map.entry(BuiltInLootTables.PILLAGER_OUTPOST,
        "pillager_outpost"),
      Map.entry(BuiltInLootTables.RUINED_PORTAL,
        "ruined_portal"),
      Map.entry(BuiltInLootTables.STRONGHOLD_CORRIDOR,
        "stronghold/corridor"),
      Map.entry(BuiltInLootTables.STRONGHOLD_CROSSING,
        "stronghold/crossing"),
      Map.entry(BuiltInLootTables.STRONGHOLD_LIBRARY,
        "stronghold/library"),
      Map.entry(BuiltInLootTables.TRIAL_CHAMBERS_SUPPLY,
        "trial_chamber_supply"),
      Map.entry(BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_RARE,
        "ominous_vault_rare"),
      Map.entry(BuiltInLootTables.WOODLAND_MANSION,
        "woodland_mansion"));

  static void init() {
    LootTableEvents.MODIFY.register(
      (key, builder, source, registries) -> {
        // Keys absent from the map are left untouched; a listed key gains exactly one pool each
        // time this event fires for it.
        if (LOOT_ADDONS.containsKey(key)) {
          withAddon(builder, LOOT_ADDONS.get(key));
        }
      });
    LootTableEvents.MODIFY_DROPS.register(
      (lootTable, context, items) -> {
        // TRIAL_CHAMBERS_REWARD_OMINOUS_RARE is excluded here, so its drops are neither filtered nor marked, even though
        // it still gets its addon pool.
        if (lootTable.unwrapKey().isPresent()
            && LOOT_ADDONS.containsKey(lootTable.unwrapKey().get())
            && !lootTable.is(BuiltInLootTables.TRIAL_CHAMBERS_REWARD_OMINOUS_RARE)) {
          // Removal must run before marking. Otherwise every ENCHANTED_BOOK stack would already carry
          // MARKER and none would be removed.
          items.removeIf(
            stack ->
              stack.is(Items.ENCHANTED_BOOK)
                && !stack.has(AERComponents.MARKER));
          // After filtering, MARKER is removed from each remaining stack, books and non-books
          // alike.
          items.forEach(stack -> stack.remove(AERComponents.MARKER));
        }
      });
  }

  private static void withAddon(LootTable.Builder builder, String name) {
    // The pool holds a single nested reference to a table in the mod's namespace under addon/; for
    // example the value stronghold/library resolves to addon/stronghold/library.
    builder.withPool(LootPool.lootPool().add(NestedLootTable.lootTableReference(key(AER.id("addon/" + name)))));
  }

  /**
   * Wraps an identifier as a loot table registry key, used both for the map's elder guardian entry
   * and for the nested addon references.
   */
  private static ResourceKey<LootTable> key(Identifier id) {
    return ResourceKey.create(Registries.LOOT_TABLE, id);
  }
}
