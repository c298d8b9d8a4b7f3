// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.apache.commons.lang3.mutable.MutableFloat;

public class Enchantment {
	private final Component description;
	private final int maxLevel;
	private final Set<Item> supportedItems;
	private final Set<EquipmentSlot> slots;
	private final HolderSet<Enchantment> exclusiveSet;
	private final DataComponentMap effects;

	public Enchantment(Component description, int maxLevel, Set<Item> supportedItems, Set<EquipmentSlot> slots,
		HolderSet<Enchantment> exclusiveSet, DataComponentMap effects) {
		this.description = description;
		this.maxLevel = maxLevel;
		this.supportedItems = supportedItems;
		this.slots = slots;
		this.exclusiveSet = exclusiveSet;
		this.effects = effects;
	}

	public DataComponentMap effects() {
		return this.effects;
	}

	public int getMaxLevel() {
		return this.maxLevel;
	}

	public boolean canEnchant(ItemStack stack) {
		return this.supportedItems.contains(stack.getItem());
	}

	public boolean matchingSlot(EquipmentSlot slot) {
		return this.slots.contains(slot);
	}

	public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
		return !first.equals(second) && !first.value().exclusiveSet.contains(second) && !second.value().exclusiveSet.contains(first);
	}

	/**
	 * Appends the plain level number even when the max level is 1; Minecraft uses
	 * enchantment.level translations, drops the number for single-level enchantments and colours
	 * curses red.
	 */
	public static Component getFullname(Holder<Enchantment> enchantment, int level) {
		return Component.literal(enchantment.value().description.getString() + " " + level);
	}

	private void modifyEntityFilteredValue(DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> type, ServerLevel level,
		int enchantmentLevel, ItemStack stack, Entity entity, MutableFloat value) {
		this.applyValueEffects(type, enchantmentLevel, entity, null, value);
	}

	private void modifyDamageFilteredValue(DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> type, ServerLevel level,
		int enchantmentLevel, ItemStack stack, Entity entity, DamageSource source, MutableFloat value) {
		this.applyValueEffects(type, enchantmentLevel, entity, source, value);
	}

	private void applyValueEffects(DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> type, int enchantmentLevel,
		Entity entity, DamageSource source, MutableFloat value) {
		// Only this entity and the damage source go into the context; Minecraft also adds the
		// enchantment level, origin position and, for damage, attacker entries.
		Map<ContextKey<?>, Object> params = new HashMap<>();
		params.put(LootContextParams.THIS_ENTITY, entity);
		if (source != null) {
			params.put(LootContextParams.DAMAGE_SOURCE, source);
		}
		LootContext context = new LootContext(entity.getRandom(), params);
		List<ConditionalEffect<EnchantmentValueEffect>> effects = this.effects.getOrDefault(type, List.of());
		for (ConditionalEffect<EnchantmentValueEffect> effect : effects) {
			if (effect.matches(context)) {
				value.setValue(effect.effect().process(enchantmentLevel, context.getRandom(), value.floatValue()));
			}
		}
	}
}
