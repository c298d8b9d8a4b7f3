// Minecraft stand-in.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Each registry starts empty and stays open here; Minecraft fills them with the vanilla entries at
 * bootstrap and then freezes them.
 */
public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>("minecraft:item");
	public static final Registry<Attribute> ATTRIBUTE = new Registry<>("minecraft:attribute");
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>("minecraft:data_component_type");
	public static final Registry<DataComponentType<?>> ENCHANTMENT_EFFECT_COMPONENT_TYPE = new Registry<>("minecraft:enchantment_effect_component_type");
	public static final Registry<MapCodec<? extends EnchantmentEntityEffect>> ENCHANTMENT_ENTITY_EFFECT_TYPE = new Registry<>("minecraft:enchantment_entity_effect_type");
	public static final Registry<MapCodec<? extends LootItemFunction>> LOOT_FUNCTION_TYPE = new Registry<>("minecraft:loot_function_type");
	public static final Registry<MapCodec<? extends LootItemCondition>> LOOT_CONDITION_TYPE = new Registry<>("minecraft:loot_condition_type");
}
