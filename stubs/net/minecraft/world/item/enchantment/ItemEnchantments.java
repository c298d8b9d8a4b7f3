// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Collections;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipProvider;

public class ItemEnchantments implements TooltipProvider {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntOpenHashMap<>());
	private final Object2IntOpenHashMap<Holder<Enchantment>> enchantments;

	private ItemEnchantments(Object2IntOpenHashMap<Holder<Enchantment>> enchantments) {
		this.enchantments = enchantments;
	}

	public int getLevel(Holder<Enchantment> enchantment) {
		return this.enchantments.getInt(enchantment);
	}

	public Set<Holder<Enchantment>> keySet() {
		return Collections.unmodifiableSet(this.enchantments.keySet());
	}

	public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
		return Collections.unmodifiableSet(this.enchantments.object2IntEntrySet());
	}

	public boolean isEmpty() {
		return this.enchantments.isEmpty();
	}

	/**
	 * Walks the map in hash order; Minecraft lists enchantments by its tooltip order tag first.
	 */
	@Override
	public void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltipAdder, TooltipFlag flag) {
		for (Object2IntMap.Entry<Holder<Enchantment>> entry : this.entrySet()) {
			tooltipAdder.accept(Enchantment.getFullname(entry.getKey(), entry.getIntValue()));
		}
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemEnchantments enchantments && this.enchantments.equals(enchantments.enchantments);
	}

	@Override
	public int hashCode() {
		return this.enchantments.hashCode();
	}

	public static class Mutable {
		private final Object2IntOpenHashMap<Holder<Enchantment>> enchantments;

		public Mutable(ItemEnchantments enchantments) {
			this.enchantments = new Object2IntOpenHashMap<>(enchantments.enchantments);
		}

		public Set<Holder<Enchantment>> keySet() {
			return this.enchantments.keySet();
		}

		public int getLevel(Holder<Enchantment> enchantment) {
			return this.enchantments.getInt(enchantment);
		}

		/**
		 * No cap at 255 here, unlike Minecraft's Mutable.set.
		 */
		public void set(Holder<Enchantment> enchantment, int level) {
			if (level <= 0) {
				this.enchantments.removeInt(enchantment);
			} else {
				this.enchantments.put(enchantment, level);
			}
		}

		public void upgrade(Holder<Enchantment> enchantment, int level) {
			if (level > 0) {
				this.enchantments.put(enchantment, Math.max(level, this.enchantments.getInt(enchantment)));
			}
		}

		public ItemEnchantments toImmutable() {
			return new ItemEnchantments(new Object2IntOpenHashMap<>(this.enchantments));
		}
	}
}
