/*
 * Makes horse-type entities wear down their body armor whenever actuallyHurt runs.
 */
package dev.worldgen.aer.mixin.armor;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(AbstractHorse.class)
public abstract class AbstractHorseMixin extends Animal {
	protected AbstractHorseMixin() {
		super(null, null);
	}

	@Override
	protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
		// Runs before the usual damage handling; the damage is rounded up, so 0.5 damage still
		// costs 1 durability point.
		this.getBodyArmorItem().hurtAndBreak(Mth.ceil(amount), this, EquipmentSlot.BODY);
		super.actuallyHurt(level, source, amount);
	}
}
