// Stand-in for Fabric API's LootTableEvents.
package net.fabricmc.fabric.api.loot.v3;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Only MODIFY and MODIFY_DROPS exist here; Fabric API's LootTableEvents also has REPLACE and
 * ALL_LOADED.
 */
public final class LootTableEvents {
	public static final Event<Modify> MODIFY = new Event<>(listeners -> (key, tableBuilder, source, registries) ->
		listeners.forEach(listener -> listener.modifyLootTable(key, tableBuilder, source, registries)));
	public static final Event<ModifyDrops> MODIFY_DROPS = new Event<>(listeners -> (table, context, drops) ->
		listeners.forEach(listener -> listener.modifyLootTableDrops(table, context, drops)));

	public interface Modify {
		void modifyLootTable(ResourceKey<LootTable> key, LootTable.Builder tableBuilder, LootTableSource source, HolderLookup.Provider registries);
	}

	public interface ModifyDrops {
		void modifyLootTableDrops(Holder<LootTable> table, LootContext context, List<ItemStack> drops);
	}
}
