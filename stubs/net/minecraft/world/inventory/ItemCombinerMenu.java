// Minecraft stand-in.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class ItemCombinerMenu {
	protected final Container inputSlots = new SimpleContainer(2) {
		@Override
		public void setChanged() {
			ItemCombinerMenu.this.slotsChanged(this);
		}
	};
	protected final Container resultSlots = new SimpleContainer(1);
	protected final Player player;
	private final List<Slot> slots;

	/**
	 * Ignores menuType, access and slotDefinition and adds no player inventory slots; Minecraft
	 * builds its slots from the definition and adds the inventory.
	 */
	protected ItemCombinerMenu(Object menuType, int containerId, Inventory inventory, Object access, Object slotDefinition) {
		this.player = inventory.player;
		this.slots = List.of(new Slot(this.inputSlots, 0), new Slot(this.inputSlots, 1), new Slot(this.resultSlots, 0) {
			@Override
			public boolean mayPickup(Player player) {
				return ItemCombinerMenu.this.mayPickup(player, this.hasItem());
			}

			@Override
			public void onTake(Player player, ItemStack stack) {
				ItemCombinerMenu.this.onTake(player, stack);
			}
		});
	}

	public Slot getSlot(int index) {
		return this.slots.get(index);
	}

	public void slotsChanged(Container container) {
		this.createResult();
	}

	public void broadcastChanges() {
	}

	public abstract void createResult();

	protected abstract boolean mayPickup(Player player, boolean hasStack);

	protected abstract void onTake(Player player, ItemStack stack);
}
