package dev.worldgen.aer.mixin;

import dev.worldgen.aer.registry.AERComponents;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injected at HEAD with cancellable set, so cancelling skips the whole of method_10125 for this
 * call.
 */
@Mixin(class_2344.class)
public class FarmBlockMixin {
  // Cancels trampling when any equipped item carries the crop-trampling prevention component
  @Inject(
    method = "method_10125(Lnet/minecraft/class_1297;Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;)V",
    at = @At("HEAD"),
    cancellable = true)
  private static void featherFallingBypass(
      class_1297 entity, class_2680 state, class_1937 level, class_2338 pos, CallbackInfo ci) {
    // Only class_1309 entities have their slots checked; any other entity never cancels.
    if (entity instanceof class_1309 livingEntity) {
      for (class_1304 equipmentSlot : class_1304.field_54086) {
        if (class_1890.method_60142(
          livingEntity.method_6118(equipmentSlot),
          AERComponents.PREVENTS_CROP_TRAMPLING)) {
          // The loop keeps running after a match; a later match just cancels again.
          ci.cancel();
        }
      }
    }
  }
}
