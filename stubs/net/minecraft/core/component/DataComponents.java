// Minecraft stand-in.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
	public static final DataComponentType<Integer> MAX_STACK_SIZE = create();
	public static final DataComponentType<Integer> MAX_DAMAGE = create();
	public static final DataComponentType<Integer> DAMAGE = create();
	public static final DataComponentType<Component> CUSTOM_NAME = create();
	public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = create();
	public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = create();
	public static final DataComponentType<TooltipDisplay> TOOLTIP_DISPLAY = create();
	public static final DataComponentType<Weapon> WEAPON = create();
	public static final DataComponentType<BlocksAttacks> BLOCKS_ATTACKS = create();

	/**
	 * The types are not entered in DATA_COMPONENT_TYPE and carry no id or codec, while Minecraft
	 * registers each one.
	 */
	private static <T> DataComponentType<T> create() {
		return new DataComponentType.Builder<T>().build();
	}
}
