/*
 * Adjusts how long a blocked hit disables the blocking item, and tracks time since the player was
 * last in water. Before the vanilla disable runs, its duration passes through the enchantment
 * helper with the attacker's weapon. At the end of each tick a per-player counter kept through AER
 * resets to zero while in water and otherwise counts up.
 */
package dev.worldgen.aer.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.worldgen.aer.AER;
import dev.worldgen.aer.enchantment.AEREnchantmentHelper;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlocksAttacks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity {

    @WrapOperation(
            method = "blockUsingItem",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/component/BlocksAttacks;disable(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/LivingEntity;FLnet/minecraft/world/item/ItemStack;)V")
    )
    private void applyBreach(BlocksAttacks instance, ServerLevel serverLevel, LivingEntity blockingPlayer, float seconds, ItemStack blocker, Operation<Void> original, ServerLevel level, LivingEntity attacker) {
        // Only seconds is replaced, by the helper's result for the attacker's weapon. The other
        // arguments pass unchanged, so the vanilla disable still happens once.
        original.call(instance, serverLevel, blockingPlayer,
            AEREnchantmentHelper.modifyBlockingDisabledSeconds(serverLevel, attacker.getWeaponItem(), attacker, seconds), blocker);
    }

    /**
     * Exists so the class compiles as a LivingEntity subclass; mixin classes are not instantiated,
     * so the null arguments are not used.
     */
    protected PlayerMixin() {
        super(null, null);
    }

    @Inject(
            method = "tick",
            at = @At("TAIL")
    )
    private void tickWaterAttachment(CallbackInfo ci) {
        int prev = AER.getTicksSinceInWater(this);
        if (this.isInWater()) {
            AER.setTicksSinceInWater(this, 0);
        } else if (prev < 7) {
            AER.setTicksSinceInWater(this, prev + 1);
        }
    }
}
