// Minecraft stand-in.
package net.minecraft.world.item.component;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class BlocksAttacks {
	/**
	 * Ignores the cooldown scale and the sound that Minecraft applies.
	 */
	public void disable(ServerLevel level, LivingEntity entity, float seconds, ItemStack stack) {
		if (entity instanceof Player player) {
			player.getCooldowns().addCooldown(stack, Math.round(seconds * 20.0F));
		}
	}
}
