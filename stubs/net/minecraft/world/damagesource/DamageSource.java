// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class DamageSource {
	private final Entity causingEntity;
	private final Entity directEntity;

	public DamageSource(Entity causingEntity, Entity directEntity) {
		this.causingEntity = causingEntity;
		this.directEntity = directEntity;
	}

	public Entity getEntity() {
		return this.causingEntity;
	}

	public ItemStack getWeaponItem() {
		return this.directEntity != null ? this.directEntity.getWeaponItem() : null;
	}
}
