// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final Container container;
	private final int slot;

	public Slot(Container container, int slot) {
		this.container = container;
		this.slot = slot;
	}

	public ItemStack getItem() {
		return this.container.getItem(this.slot);
	}

	public boolean hasItem() {
		return !this.getItem().isEmpty();
	}

	public void set(ItemStack stack) {
		this.container.setItem(this.slot, stack);
	}

	public boolean mayPickup(Player player) {
		return true;
	}

	/**
	 * Empty here, while Minecraft's version marks the slot changed.
	 */
	public void onTake(Player player, ItemStack stack) {
	}
}
