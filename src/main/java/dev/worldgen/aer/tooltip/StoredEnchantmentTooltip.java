package dev.worldgen.aer.tooltip;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * The tooltip used when rendering stored {@link ItemEnchantments}.
 */
public record StoredEnchantmentTooltip(ItemEnchantments enchantments) implements TooltipComponent {
}
