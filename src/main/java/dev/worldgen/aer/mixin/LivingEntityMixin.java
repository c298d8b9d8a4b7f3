/*
 * Adds two custom attributes to the base living-entity attribute set, then routes vanilla liquid
 * movement, air recovery and knockback through attributes or the mod's enchantment helper. Sinking
 * and rising in liquid use the vertical fluid movement speed attribute as the vertical step. Air
 * recovery gains a term from oxygen bonus. Knockback from a server-side hurt is rescaled from the
 * attacker's weapon before it is applied.
 */
package dev.worldgen.aer.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.worldgen.aer.enchantment.AEREnchantmentHelper;
import dev.worldgen.aer.registry.AERAttributes;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

	@Shadow public abstract double getAttributeValue(Holder<Attribute> attribute);

    /**
     * Appended to the builder that createLivingAttributes returns, so entities built from the base
     * set carry both attributes that the wrappers below read.
     */
    @ModifyReturnValue(method = "createLivingAttributes", at = @At("RETURN"))
    private static AttributeSupplier.Builder addAERAttributes(AttributeSupplier.Builder builder) {
        return builder
                .add(AERAttributes.VERTICAL_FLUID_MOVEMENT_SPEED)
                .add(AERAttributes.FIRE_OPACITY);
    }

    @WrapOperation(
            method = "goDownInWater",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/phys/Vec3;add(DDD)Lnet/minecraft/world/phys/Vec3;")
    )
    private Vec3 descendAtAERSpeed(Vec3 vec3, double x, double y, double z, Operation<Vec3> original) {
        // The original y is discarded and replaced by the negated attribute value, so descent
        // speed comes entirely from the attribute; x and z are unchanged.
        return original.call(vec3, x, -this.getAttributeValue(AERAttributes.VERTICAL_FLUID_MOVEMENT_SPEED), z);
    }

    @WrapOperation(
            method = "jumpInLiquid",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/phys/Vec3;add(DDD)Lnet/minecraft/world/phys/Vec3;")
    )
    private Vec3 ascendAtAERSpeed(Vec3 vec3, double x, double y, double z, Operation<Vec3> original) {
        // The same replacement with a positive sign, so rising uses the same magnitude as sinking.
        return original.call(vec3, x, this.getAttributeValue(AERAttributes.VERTICAL_FLUID_MOVEMENT_SPEED), z);
    }

    @ModifyConstant(
            method = "increaseAirSupply",
            constant = @Constant(intValue = 4)
    )
    private int useOxygenBonus(int prev) {
        // The cast binds before the multiplication, so the attribute is truncated first: an oxygen
        // bonus of 1.7 becomes 1, adding 2 to the replaced 4 for 6 air per call.
        return prev + (int) this.getAttributeValue(Attributes.OXYGEN_BONUS) * 2;
    }

    @WrapOperation(
            method = "hurtServer",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;knockback(DDD)V")
    )
    private void applyKnockbackResistance(LivingEntity instance, double power, double x, double z, Operation<Void> original, ServerLevel level, DamageSource damageSource, float amount) {
        // The extra level, damageSource and amount parameters are captured from hurtServer's
        // arguments. The helper's result replaces only the knockback power, while the direction x
        // and z stay as given.
        double d = AEREnchantmentHelper.modifyKnockback(level, damageSource.getWeaponItem(), instance, damageSource, power);
        original.call(instance, d, x, z);
    }

    @Shadow protected int autoSpinAttackTicks;
}
