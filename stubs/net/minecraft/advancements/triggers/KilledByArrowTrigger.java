// Minecraft stand-in. Advancements are out of reach: it keeps the victims of the last trigger.
package net.minecraft.advancements.triggers;

import java.util.Collection;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public final class KilledByArrowTrigger {
	private List<Entity> lastVictims = List.of();

	public void trigger(ServerPlayer player, Collection<Entity> victims, ItemStack firedFromWeapon) {
		this.lastVictims = List.copyOf(victims);
	}

	public List<Entity> lastVictims() {
		return this.lastVictims;
	}
}
