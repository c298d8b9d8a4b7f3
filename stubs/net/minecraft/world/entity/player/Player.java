// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public int experienceLevel;
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();

	public Player(Level level) {
		super(EntityType.PLAYER, level);
	}

	public Abilities getAbilities() {
		return this.abilities;
	}

	public ItemCooldowns getCooldowns() {
		return this.cooldowns;
	}

	public boolean hasInfiniteMaterials() {
		return this.abilities.instabuild;
	}

	public void giveExperienceLevels(int levels) {
		// No floor at zero here, while Minecraft resets negative levels to zero.
		this.experienceLevel += levels;
	}

	@Override
	public void tick() {
		super.tick();
	}

	public void blockUsingItem(ServerLevel level, LivingEntity attacker) {
		// Always reads the offhand and disables even for zero seconds, while Minecraft uses the
		// blocking item and skips zero.
		ItemStack blocker = this.getItemBySlot(EquipmentSlot.OFFHAND);
		BlocksAttacks blocksAttacks = blocker.get(DataComponents.BLOCKS_ATTACKS);
		if (blocksAttacks != null) {
			blocksAttacks.disable(level, this, attacker.getSecondsToDisableBlocking(), blocker);
		}
	}
}
