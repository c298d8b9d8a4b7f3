// Minecraft stand-in.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class ThrownTrident extends AbstractArrow {
	private final ItemStack pickupItem;
	private boolean dealtDamage;

	public ThrownTrident(Level level, LivingEntity owner, ItemStack pickupItem) {
		super(EntityType.TRIDENT, level);
		this.pickupItem = pickupItem;
		this.setOwner(owner);
	}

	@Override
	public ItemStack getWeaponItem() {
		return this.pickupItem;
	}

	@Override
	public void tick() {
		if (this.inGroundTime > 4) {
			this.dealtDamage = true;
		}
		Entity owner = this.getOwner();
		// Minecraft returns a trident only when it has Loyalty and its owner is alive; here any
		// owned trident flies back once dealtDamage is set.
		if (this.dealtDamage && owner != null) {
			this.leaveGround();
			this.setDeltaMovement(owner.position().subtract(this.position()).normalize());
		}
		super.tick();
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		Entity entity = result.getEntity();
		if (this.level() instanceof ServerLevel serverLevel) {
			entity.hurtServer(serverLevel, new DamageSource(this.getOwner(), this), 8.0F);
		}
		this.dealtDamage = true;
		this.deflect(ProjectileDeflection.REVERSE, entity, this.owner, false);
		this.setDeltaMovement(this.getDeltaMovement().multiply(-0.01, -0.1, -0.01));
	}
}
