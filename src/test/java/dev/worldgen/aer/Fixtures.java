/*
 * Builds test inputs directly: enchantment holders keyed under the aer namespace with optional
 * tags, value-effect maps, enchanted stacks and a scripted random source. Tests chain them, with
 * enchantment giving a holder that enchanted then puts on a stack.
 */
package dev.worldgen.aer;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;

/** Enchantments, stacks and random sources that the tests arrange their state with. */
final class Fixtures {
	@SafeVarargs
	static Holder<Enchantment> enchantment(String name, int maxLevel, Set<Item> items, Set<EquipmentSlot> slots,
		HolderSet<Enchantment> exclusive, DataComponentMap effects, TagKey<Enchantment>... tags) {
		// The holder carries the key aer:name and the given tags, so tag checks such as treasure
		// or curse see them.
		return new Holder.Reference<>(ResourceKey.create(Registries.ENCHANTMENT, AER.id(name)),
			new Enchantment(Component.literal(name), maxLevel, items, slots, exclusive, effects), tags);
	}

	@SafeVarargs
	static Holder<Enchantment> enchantment(String name, int maxLevel, TagKey<Enchantment>... tags) {
		// Shorthand with an empty item set, the main hand slot, no exclusive enchantments and no
		// effects.
		return enchantment(name, maxLevel, Set.of(), Set.of(EquipmentSlot.MAINHAND), HolderSet.direct(), DataComponentMap.builder().build(), tags);
	}

	/** An effect list whose one unconditional value effect adds amount per enchantment level. */
	static DataComponentMap adding(DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> type, float amount) {
		// At level 2, an amount of 0.3 turns 0.4 into 1.0.
		EnchantmentValueEffect add = (level, random, value) -> value + amount * level;
		return DataComponentMap.builder().set(type, List.of(new ConditionalEffect<>(add, Optional.empty()))).build();
	}

	static ItemStack enchanted(Item item, Holder<Enchantment> enchantment, int level) {
		ItemStack stack = new ItemStack(item);
		ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		enchantments.set(enchantment, level);
		// Goes through EnchantmentHelper, so an enchanted book receives these as stored
		// enchantments, which is how the tooltip test reads them.
		EnchantmentHelper.setEnchantments(stack, enchantments.toImmutable());
		return stack;
	}

	/** Answers each nextInt with the next of the given values, wrapped into its bound. */
	static RandomSource sequence(int... values) {
		return new RandomSource() {
			private int next;

			@Override
			public int nextInt(int bound) {
				// sequence(2, 7) answers 2, 7, 2 and so on; with bound 3, the 7 becomes 1.
				return values[this.next++ % values.length] % bound;
			}

			@Override
			public double nextGaussian() {
				// Gaussian draws are fixed at 1.0.
				return 1.0;
			}
		};
	}
}
