// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.ticks.ScheduledTick;

public abstract class Level {
	private final RandomSource random = RandomSource.create();
	private final boolean isClientSide;
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<ScheduledTick<Block>> blockTicks = new ArrayList<>();

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public boolean isClientSide() {
		return this.isClientSide;
	}

	public RandomSource getRandom() {
		return this.random;
	}

	public boolean addFreshEntity(Entity entity) {
		return this.entities.add(entity);
	}

	public List<Entity> getEntities(Entity except, AABB box) {
		return this.entities.stream().filter(entity -> entity != except && box.contains(entity.position())).toList();
	}

	public BlockState getBlockState(BlockPos pos) {
		return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * Always returns true, unlike Minecraft, which returns false for positions outside the build
	 * height.
	 */
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		BlockState oldState = this.getBlockState(pos);
		this.blocks.put(pos, state);
		state.getBlock().onPlace(state, this, pos, oldState, false);
		return true;
	}

	public void scheduleTick(BlockPos pos, Block block, int delay) {
		// The delay is stored as triggerTick as given, whereas Minecraft schedules at current game
		// time plus the delay.
		this.blockTicks.add(new ScheduledTick<>(block, pos, delay));
	}

	public List<ScheduledTick<Block>> getBlockTicks() {
		return this.blockTicks;
	}
}
