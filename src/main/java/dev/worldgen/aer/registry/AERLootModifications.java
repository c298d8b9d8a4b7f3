package dev.worldgen.aer.registry;

import dev.worldgen.aer.AER;

import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_7924;
import net.minecraft.class_83;

public interface AERLootModifications {
  /**
   * Map.ofEntries throws on duplicate keys when the interface loads. Two keys share "ocean_ruins",
   * so both use one addon table.
   */
  Map<class_5321<class_52>, String> LOOT_ADDONS =
    Map.ofEntries(
      Map.entry(key(AER.idVanilla("entity/elder_guardian")),
        "elder_guardian"),
      Map.entry(class_39.field_38438,
        "ancient_city"),
      Map.entry(class_39.field_356,
        "dungeon"),
      Map.entry(class_39.field_803,
        "jungle_temple"),
      Map.entry(class_39.field_472,
        "mineshaft"),
      Map.entry(class_39.field_615,
        "nether_fortress"),
      Map.entry(class_39.field_300,
        "ocean_ruins"),
      Map.entry(class_39.field_397,
        "ocean_ruins"),
      Map.entry(class_39.field_16593,
        "pillager_outpost"),
      Map.entry(class_39.field_24050,
        "ruined_portal"),
      Map.entry(class_39.field_842,
        "stronghold/corridor"),
      Map.entry(class_39.field_800,
        "stronghold/crossing"),
      Map.entry(class_39.field_683,
        "stronghold/library"),
      Map.entry(class_39.field_47416,
        "trial_chamber_supply"),
      Map.entry(class_39.field_50196,
        "ominous_vault_rare"),
      Map.entry(class_39.field_484,
        "woodland_mansion"));

  static void init() {
    LootTableEvents.MODIFY.register(
      (key, builder, source, registries) -> {
        if (LOOT_ADDONS.containsKey(key)) {
          withAddon(builder, LOOT_ADDONS.get(key));
        }
      });
    LootTableEvents.MODIFY_DROPS.register(
      (lootTable, context, items) -> {
        // field_50196 is excluded here, so its drops are neither filtered nor marked, even though
        // it still gets its addon pool.
        if (lootTable.method_40230().isPresent()
            && LOOT_ADDONS.containsKey(lootTable.method_40230().get())
            && !lootTable.method_40225(class_39.field_50196)) {
          // Removal must run before marking. Otherwise every field_8598 stack would already carry
          // MARKER and none would be removed.
          items.removeIf(
            stack ->
              stack.method_31574(class_1802.field_8598)
                && !stack.method_57826(AERComponents.MARKER));
          items.forEach(stack -> stack.method_57381(AERComponents.MARKER));
        }
      });
  }

  private static void withAddon(class_52.class_53 builder, String name) {
    // Adds one extra pool that references the mod's "addon/<name>" table, e.g. "dungeon" becomes
    // addon/dungeon.
    builder.method_336(class_55.method_347().method_351(class_83.method_428(key(AER.id("addon/" + name)))));
  }

  private static class_5321<class_52> key(class_2960 id) {
    return class_5321.method_29179(class_7924.field_50079, id);
  }
}
