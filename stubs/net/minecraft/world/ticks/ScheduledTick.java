// Minecraft stand-in.
package net.minecraft.world.ticks;

import net.minecraft.core.BlockPos;

/**
 * Holds only type, position and trigger tick, unlike Minecraft's record, which also carries
 * priority and sub-tick order.
 */
public record ScheduledTick<T>(T type, BlockPos pos, long triggerTick) {
}
