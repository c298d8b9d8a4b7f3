// Minecraft stand-in.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public record LootTable(List<LootPool> pools) {
	public static Builder lootTable() {
		return new Builder();
	}

	public static class Builder {
		private final List<LootPool> pools = new ArrayList<>();

		public Builder withPool(LootPool.Builder pool) {
			this.pools.add(pool.build());
			return this;
		}

		public LootTable build() {
			return new LootTable(List.copyOf(this.pools));
		}
	}
}
