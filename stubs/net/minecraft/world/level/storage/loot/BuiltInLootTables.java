// Minecraft stand-in.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class BuiltInLootTables {
	public static final ResourceKey<LootTable> ANCIENT_CITY = register("chests/ancient_city");
	public static final ResourceKey<LootTable> SIMPLE_DUNGEON = register("chests/simple_dungeon");
	public static final ResourceKey<LootTable> JUNGLE_TEMPLE = register("chests/jungle_temple");
	public static final ResourceKey<LootTable> ABANDONED_MINESHAFT = register("chests/abandoned_mineshaft");
	public static final ResourceKey<LootTable> NETHER_BRIDGE = register("chests/nether_bridge");
	public static final ResourceKey<LootTable> UNDERWATER_RUIN_SMALL = register("chests/underwater_ruin_small");
	public static final ResourceKey<LootTable> UNDERWATER_RUIN_BIG = register("chests/underwater_ruin_big");
	public static final ResourceKey<LootTable> PILLAGER_OUTPOST = register("chests/pillager_outpost");
	public static final ResourceKey<LootTable> RUINED_PORTAL = register("chests/ruined_portal");
	public static final ResourceKey<LootTable> STRONGHOLD_CORRIDOR = register("chests/stronghold_corridor");
	public static final ResourceKey<LootTable> STRONGHOLD_CROSSING = register("chests/stronghold_crossing");
	public static final ResourceKey<LootTable> STRONGHOLD_LIBRARY = register("chests/stronghold_library");
	public static final ResourceKey<LootTable> TRIAL_CHAMBERS_SUPPLY = register("chests/trial_chambers/supply");
	public static final ResourceKey<LootTable> TRIAL_CHAMBERS_REWARD_OMINOUS_RARE = register("chests/trial_chambers/reward_ominous_rare");
	public static final ResourceKey<LootTable> WOODLAND_MANSION = register("chests/woodland_mansion");

	private static ResourceKey<LootTable> register(String path) {
		// Only builds the key; Minecraft's version also records it and throws on a duplicate path.
		return ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath("minecraft", path));
	}
}
