// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.Collection;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class EnchantmentHelper {
	public static boolean has(ItemStack stack, DataComponentType<?> componentType) {
		for (Holder<Enchantment> enchantment : stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).keySet()) {
			if (enchantment.value().effects().has(componentType)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isEnchantmentCompatible(Collection<Holder<Enchantment>> enchantments, Holder<Enchantment> candidate) {
		return enchantments.stream().allMatch(enchantment -> Enchantment.areCompatible(enchantment, candidate));
	}

	public static boolean canStoreEnchantments(ItemStack stack) {
		return stack.has(getComponentType(stack));
	}

	public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
		return stack.getOrDefault(getComponentType(stack), ItemEnchantments.EMPTY);
	}

	public static void setEnchantments(ItemStack stack, ItemEnchantments enchantments) {
		stack.set(getComponentType(stack), enchantments);
	}

	private static DataComponentType<ItemEnchantments> getComponentType(ItemStack stack) {
		return stack.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
	}
}
