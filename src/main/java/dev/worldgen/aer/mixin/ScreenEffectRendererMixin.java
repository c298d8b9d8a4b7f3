/*
 * Makes the first-person fire overlay follow the local player's fire opacity attribute. Just
 * before renderScreenEffect calls renderFire, the attribute value is stored in a static field. The
 * alpha and vertical offset constants inside renderFire are then replaced by values computed from
 * that field. The output is correct only because the store runs before renderFire reads it.
 */
package dev.worldgen.aer.mixin;

import dev.worldgen.aer.registry.AERAttributes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ScreenEffectRenderer.class)
public class ScreenEffectRendererMixin {
    @Shadow @Final private Minecraft minecraft;


    /**
     * Shared between the instance injector and the static constant modifiers. Its 0.9 start
     * matches the vanilla alpha it replaces.
     */
    @Unique
    private static float fireOpacity = 0.9F;

    @Inject(
            method = "renderScreenEffect",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/ScreenEffectRenderer;renderFire(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;Lnet/minecraft/client/renderer/texture/TextureAtlasSprite;)V")
    )
    private void setFireOpacity(boolean isSleeping, boolean hideGui, float partialTick, SubmitNodeCollector submitNodeCollector, boolean alphaOverride, CallbackInfo ci) {
        // With no player loaded, it falls back to the vanilla 0.9 rather than reading an
        // attribute.
        fireOpacity = this.minecraft.player == null ? 0.9f : (float) this.minecraft.player.getAttributeValue(AERAttributes.FIRE_OPACITY);
    }

    @ModifyConstant(
            method = "renderFire",
            constant = @Constant(floatValue = -0.3F)
    )
    private static float adjustFireHeight(float def) {
        // Linear in opacity: at 0.9 it gives 0.225 × 0.9 − 0.5 = −0.2975, close to the replaced
        // −0.3, and at 0 it gives −0.5.
        return 0.225F * fireOpacity - 0.5F;
    }

    @ModifyConstant(
            method = "renderFire",
            constant = @Constant(floatValue = 0.9F)
    )
    private static float adjustFireOpacity(float def) {
        return ScreenEffectRendererMixin.fireOpacity;
    }
}
