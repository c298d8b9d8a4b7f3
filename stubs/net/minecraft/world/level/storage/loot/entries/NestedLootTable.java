// Minecraft stand-in.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public record NestedLootTable(ResourceKey<LootTable> contents) {
	public static NestedLootTable lootTableReference(ResourceKey<LootTable> contents) {
		return new NestedLootTable(contents);
	}
}
