// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public interface ProjectileDeflection {
	/**
	 * Minecraft also rotates projectiles; not here.
	 */
	ProjectileDeflection REVERSE = (projectile, hitEntity, random) -> projectile.setDeltaMovement(projectile.getDeltaMovement().scale(-0.5));

	void deflect(Projectile projectile, Entity hitEntity, RandomSource random);
}
