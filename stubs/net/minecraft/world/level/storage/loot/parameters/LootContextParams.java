// Minecraft stand-in.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public final class LootContextParams {
	public static final ContextKey<Entity> THIS_ENTITY = new ContextKey<>();
	public static final ContextKey<Entity> ATTACKING_ENTITY = new ContextKey<>();
	public static final ContextKey<DamageSource> DAMAGE_SOURCE = new ContextKey<>();
}
