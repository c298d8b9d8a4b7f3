// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AnvilMenu extends ItemCombinerMenu {
	private final DataSlot cost = DataSlot.standalone();
	private String itemName;
	private int repairItemCountCost;
	private boolean onlyRenaming;

	public AnvilMenu(int containerId, Inventory inventory) {
		super(null, containerId, inventory, null, null);
	}

	/**
	 * Empty here, so no output item or level cost is ever computed; Minecraft's anvil builds the
	 * result and sets the cost.
	 */
	@Override
	public void createResult() {
	}

	@Override
	protected boolean mayPickup(Player player, boolean hasStack) {
		return (player.hasInfiniteMaterials() || player.experienceLevel >= this.cost.get()) && this.cost.get() > 0;
	}

	@Override
	protected void onTake(Player player, ItemStack stack) {
		player.giveExperienceLevels(-this.cost.get());
		this.inputSlots.setItem(0, ItemStack.EMPTY);
		if (this.repairItemCountCost > 0) {
			ItemStack repairStack = this.inputSlots.getItem(1);
			repairStack.shrink(this.repairItemCountCost);
			this.inputSlots.setItem(1, repairStack);
		} else if (!this.onlyRenaming) {
			this.inputSlots.setItem(1, ItemStack.EMPTY);
		}
		this.cost.set(0);
	}

	public boolean setItemName(String itemName) {
		this.itemName = itemName;
		this.createResult();
		return true;
	}

	public int getCost() {
		return this.cost.get();
	}
}
