// Minecraft stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult {
	private final Vec3 location;

	/**
	 * blockPos is discarded here.
	 */
	public BlockHitResult(Vec3 location, BlockPos blockPos) {
		this.location = location;
	}

	public Vec3 getLocation() {
		return this.location;
	}
}
