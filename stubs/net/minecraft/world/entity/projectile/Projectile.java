// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	protected EntityReference<Entity> owner;

	protected Projectile(EntityType type, Level level) {
		super(type, level);
	}

	public Entity getOwner() {
		return this.owner != null ? this.owner.entity() : null;
	}

	public void setOwner(Entity owner) {
		this.owner = owner != null ? new EntityReference<>(owner) : null;
	}

	public void shoot(double x, double y, double z, float velocity, float uncertainty) {
		Vec3 spread = new Vec3(this.random.nextGaussian(), this.random.nextGaussian(), this.random.nextGaussian()).scale(0.0075 * uncertainty);
		this.setDeltaMovement(new Vec3(x, y, z).normalize().add(spread).scale(velocity));
	}

	protected boolean canHitEntity(Entity target) {
		return target.isAlive() && target != this.getOwner();
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	protected void onHitBlock(BlockHitResult result) {
	}

	/**
	 * The owner and byAttack arguments are ignored here and this always returns true, whereas
	 * Minecraft also hands the projectile to the given owner after deflecting.
	 */
	public boolean deflect(ProjectileDeflection deflection, Entity entity, EntityReference<Entity> owner, boolean byAttack) {
		deflection.deflect(this, entity, this.random);
		return true;
	}
}
