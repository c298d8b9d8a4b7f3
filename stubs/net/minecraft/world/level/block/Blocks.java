// Minecraft stand-in.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block AIR = new Block();
	public static final Block DIRT = new Block();
	public static final Block WATER = new Block();
	public static final Block FARMLAND = new FarmBlock();
	public static final Block FROSTED_ICE = new FrostedIceBlock();
}
