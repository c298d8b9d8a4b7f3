// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FarmBlock extends Block {
	@Override
	public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance) {
		// Always turns to dirt; Minecraft first checks side, fall distance and a random chance.
		turnToDirt(entity, state, level, pos);
	}

	private static void turnToDirt(Entity entity, BlockState state, Level level, BlockPos pos) {
		level.setBlockAndUpdate(pos, Blocks.DIRT.defaultBlockState());
	}
}
