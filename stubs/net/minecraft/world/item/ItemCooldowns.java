// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, Integer> cooldowns = new HashMap<>();

	/**
	 * The stored value never counts down here, unlike Minecraft's expiring cooldowns.
	 */
	public void addCooldown(ItemStack stack, int ticks) {
		this.cooldowns.put(stack.getItem(), ticks);
	}

	public int getRemainingTicks(ItemStack stack) {
		return this.cooldowns.getOrDefault(stack.getItem(), 0);
	}
}
