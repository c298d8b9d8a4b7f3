// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FrostedIceBlock extends Block {
	@Override
	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		level.scheduleTick(pos, this, Mth.nextInt(level.getRandom(), 60, 120));
	}

	@Override
	public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Melts at once on a 1-in-3 roll; Minecraft also checks light, neighbours and age.
		if (random.nextInt(3) == 0) {
			level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
		} else {
			level.scheduleTick(pos, this, Mth.nextInt(random, 20, 40));
		}
	}
}
