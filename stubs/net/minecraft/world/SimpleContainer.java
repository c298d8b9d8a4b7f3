// Minecraft stand-in.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final ItemStack[] items;

	public SimpleContainer(int size) {
		this.items = new ItemStack[size];
		Arrays.fill(this.items, ItemStack.EMPTY);
	}

	@Override
	public ItemStack getItem(int slot) {
		// An out-of-range slot throws here, while Minecraft's SimpleContainer returns the empty
		// stack.
		return this.items[slot];
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.items[slot] = stack;
		this.setChanged();
	}

	@Override
	public void setChanged() {
	}
}
