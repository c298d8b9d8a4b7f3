/*
 * Exposes the enchantments field of ItemEnchantments as its holder-to-int map, so code elsewhere
 * can read it directly.
 */
package dev.worldgen.aer.mixin.book;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ItemEnchantments.class)
public interface ItemEnchantmentsAccessor {
	@Accessor("enchantments")
	Object2IntOpenHashMap<Holder<Enchantment>> getEnchantmentMap();
}
