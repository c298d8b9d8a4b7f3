package dev.worldgen.aer.mixin;

import dev.worldgen.aer.registry.AERComponents;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injected at HEAD with cancellable set, so cancelling skips the whole of turnToDirt for this
 * call.
 */
@Mixin(FarmBlock.class)
public class FarmBlockMixin {
  // Cancels trampling when any equipped item carries the crop-trampling prevention component
  @Inject(
    method = "turnToDirt",
    at = @At("HEAD"),
    cancellable = true)
  private static void featherFallingBypass(
      Entity entity, BlockState state, Level level, BlockPos pos, CallbackInfo ci) {
    // Only LivingEntity entities have their slots checked; any other entity never cancels.
    if (entity instanceof LivingEntity livingEntity) {
      for (EquipmentSlot equipmentSlot : EquipmentSlot.VALUES) {
        if (EnchantmentHelper.has(
          livingEntity.getItemBySlot(equipmentSlot),
          AERComponents.PREVENTS_CROP_TRAMPLING)) {
          // The loop keeps running after a match; a later match just cancels again.
          ci.cancel();
        }
      }
    }
  }
}
