// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class Item {
	final Item repairItem;
	private DataComponentMap components;

	public Item(Properties properties) {
		this.components = properties.components.build();
		this.repairItem = properties.repairItem;
	}

	public DataComponentMap components() {
		return this.components;
	}

	public void modifyDefaultComponents(Consumer<DataComponentMap.Builder> modifier) {
		DataComponentMap.Builder builder = DataComponentMap.builder().addAll(this.components);
		modifier.accept(builder);
		this.components = builder.build();
	}

	/**
	 * Gives a literal of the registry path, while Minecraft returns a translatable name.
	 */
	public Component getName() {
		return Component.literal(BuiltInRegistries.ITEM.getKey(this).path());
	}

	public interface TooltipContext {
	}

	public static class Properties {
		private final DataComponentMap.Builder components = DataComponentMap.builder()
			.set(DataComponents.MAX_STACK_SIZE, 64).set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
		private Item repairItem;

		public <T> Properties component(DataComponentType<T> type, T value) {
			this.components.set(type, value);
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			return this.component(DataComponents.MAX_STACK_SIZE, maxStackSize);
		}

		public Properties durability(int maxDamage) {
			return this.stacksTo(1).component(DataComponents.MAX_DAMAGE, maxDamage).component(DataComponents.DAMAGE, 0);
		}

		public Properties repairable(Item repairItem) {
			this.repairItem = repairItem;
			return this;
		}
	}
}
