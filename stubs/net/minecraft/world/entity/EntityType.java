// Minecraft stand-in.
package net.minecraft.world.entity;

public final class EntityType {
	public static final EntityType PLAYER = new EntityType();
	public static final EntityType ZOMBIE = new EntityType();
	public static final EntityType PIG = new EntityType();
	public static final EntityType HORSE = new EntityType();
	public static final EntityType TRIDENT = new EntityType();
}
