// Minecraft stand-in.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKeySet;

public final class LootContextParamSets {
	public static final ContextKeySet ENCHANTED_ENTITY = new ContextKeySet();
	public static final ContextKeySet ENCHANTED_DAMAGE = new ContextKeySet();
}
