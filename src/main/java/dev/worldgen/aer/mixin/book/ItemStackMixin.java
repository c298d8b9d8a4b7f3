/*
 * Moves stored enchantments from tooltip text lines into a tooltip image. addToTooltip is
 * cancelled for the STORED_ENCHANTMENTS component, so its lines are never added. getTooltipImage
 * instead returns a StoredEnchantmentTooltip built from that component.
 */
package dev.worldgen.aer.mixin.book;

import dev.worldgen.aer.tooltip.StoredEnchantmentTooltip;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class ItemStackMixin {
	@Inject(method = "addToTooltip", at = @At("HEAD"), cancellable = true)
    private <T> void cancelStoredEnchantments(DataComponentType<T> type, Item.TooltipContext context, TooltipDisplay display,
                                              Consumer<Component> consumer, TooltipFlag flag, CallbackInfo ci) {
        // Only this component type is suppressed; every other component still adds its lines.
        if (type.equals(DataComponents.STORED_ENCHANTMENTS)) {
            ci.cancel();
        }
    }

	@Inject(method = "getTooltipImage", at = @At("HEAD"), cancellable = true)
	private void cancelStoredEnchantments(CallbackInfoReturnable<Optional<TooltipComponent>> cir) {
		// The double cast is needed because the mixin class is not an ItemStack at compile time.
		ItemStack $this = (ItemStack) (Object) this;

		// If TOOLTIP_DISPLAY hides the component, nothing is set and the method returns its normal
		// result.
		if ($this.has(DataComponents.STORED_ENCHANTMENTS) &&
				($this.getOrDefault(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT)).shows(DataComponents.STORED_ENCHANTMENTS)) {
			// Setting the return value on this cancellable callback ends the method with this
			// image.
			cir.setReturnValue(Optional.of(new StoredEnchantmentTooltip($this.get(DataComponents.STORED_ENCHANTMENTS))));
		}
	}
}
