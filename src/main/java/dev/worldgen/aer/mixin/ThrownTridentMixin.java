/*
 * Makes thrown tridents pierce entities rather than stop at the first hit, and speeds up loyalty
 * return. On each entity hit the vanilla deflect is cancelled and the entity is remembered so it
 * cannot be hit twice. Damage is re-enabled for the next target. Hitting a block clears both
 * lists, so each flight between block hits tracks its own targets and kills.
 */
package dev.worldgen.aer.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ThrownTrident.class)
public abstract class ThrownTridentMixin extends AbstractArrow {

    @Override
    @Shadow public abstract ItemStack getWeaponItem();

    @Shadow private boolean dealtDamage;
    /**
     * Entities struck since the last block hit; canHitEntity consults it to stop repeated hits on
     * one target.
     */
    @Unique
    private List<Entity> alreadyHit = new ArrayList<>();
    /**
     * Entities killed since the last block hit. The whole list goes to the killed-by-arrow
     * trigger, so the criterion sees every kill, not just the latest.
     */
    @Unique
    private List<Entity> killed = new ArrayList<>();


    @Inject(
            method = "onHitEntity",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/projectile/arrow/ThrownTrident;deflect(Lnet/minecraft/world/entity/projectile/ProjectileDeflection;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/EntityReference;Z)Z"),
            cancellable = true
    )
    private void tridentPiercing(EntityHitResult hitResult, CallbackInfo ci) {
        // Clearing dealtDamage lets the next entity hit deal damage again instead of the trident
        // acting as spent.
        dealtDamage = false;
        alreadyHit.add(hitResult.getEntity());
        playSound(SoundEvents.TRIDENT_HIT, 1.0F, 1.0F);
        // A kill counts only if the target is dead, the code runs on the server, and a player owns
        // the trident.
        if (!hitResult.getEntity().isAlive() && !this.level().isClientSide() && this.getOwner() instanceof ServerPlayer serverplayer) {
            killed.add(hitResult.getEntity());
            CriteriaTriggers.KILLED_BY_ARROW.trigger(serverplayer, this.killed, this.getWeaponItem());
        }
        // Cancelling at the deflect call returns from onHitEntity, so the vanilla deflection and
        // anything after it are skipped.
        ci.cancel();
    }

    @Override
    protected boolean canHitEntity(Entity target) {
        // An entity in alreadyHit is rejected before the vanilla checks run.
        return !alreadyHit.contains(target) && super.canHitEntity(target);
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        alreadyHit.clear();
        killed.clear();
        super.onHitBlock(result);
    }

    @ModifyConstant(
            method = "tick",
            constant = @Constant(intValue = 4)
    )
    private int fasterLoyaltyReturn(int def) {
        // Every int constant 4 in tick becomes 1.
        return 1;
    }

    protected ThrownTridentMixin() {
        super(null, null);
    }
}
