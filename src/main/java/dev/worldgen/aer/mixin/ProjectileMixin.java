/*
 * Before a projectile is shot, lets its weapon's enchantments change its spread. Only server-side
 * arrows that have a weapon item are affected. For those, the uncertainty argument is rewritten in
 * place before shoot reads it.
 */
package dev.worldgen.aer.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalFloatRef;

import dev.worldgen.aer.enchantment.AEREnchantmentHelper;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Projectile.class)
public class ProjectileMixin {

    /**
     * With argsOnly, float ordinal 1 is uncertainty because velocity is float ordinal 0, so
     * setting the ref changes the spread shoot uses.
     */
    @Inject(
            method = "shoot",
            at = @At("HEAD")
    )
    private void modifyUncertainty(double x, double y, double z, float velocity, float uncertainty, CallbackInfo ci, @Local(ordinal = 1, argsOnly = true) LocalFloatRef ref)  {
        // This goes through Object because the compiler does not see this mixin class as a
        // Projectile.
        Object thiz = this;
        // All three conditions must hold; client-side shots, non-arrows and weapon-less arrows
        // keep the vanilla uncertainty.
        if (thiz instanceof AbstractArrow arrow && arrow.level() instanceof ServerLevel level && arrow.getWeaponItem() != null) {
            ref.set(AEREnchantmentHelper.modifyProjectileUncertainty(level, arrow.getWeaponItem(), arrow, ref.get()));
        }
    }
}
