// Minecraft stand-in.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.NestedLootTable;

public record LootPool(List<NestedLootTable> entries) {
	public static Builder lootPool() {
		return new Builder();
	}

	public static class Builder {
		private final List<NestedLootTable> entries = new ArrayList<>();

		public Builder add(NestedLootTable entry) {
			this.entries.add(entry);
			return this;
		}

		public LootPool build() {
			return new LootPool(List.copyOf(this.entries));
		}
	}
}
