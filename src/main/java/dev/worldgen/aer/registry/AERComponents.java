/*
 * Defines custom data component types and registers them in one of two vanilla registries. Item
 * components go to the data component registry, and enchantment effect components go to the
 * enchantment effect registry. Both paths build a fresh component builder and let the caller's
 * operator configure it, usually by adding a persistent codec. Each constant registers when the
 * interface initializes, which init triggers.
 */
package dev.worldgen.aer.registry;

import dev.worldgen.aer.AER;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.util.Unit;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.level.storage.loot.Validatable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

/**
 * The aer's item and enchantment effect data components.
 */
public interface AERComponents {
    // Item data components
    UnaryOperator<DataComponentType.Builder<Unit>> UNIT_BUILDER = builder -> builder.persistent(Unit.CODEC);
    /**
     * A unit component carries no value, so its presence alone is the signal. It is saved with the
     * unit codec so the marker survives serialization.
     */
    DataComponentType<Unit> MARKER = data("marker", UNIT_BUILDER);

    // Enchantment effect components
    DataComponentType<Unit> PREVENTS_CROP_TRAMPLING = enchantment("prevents_crop_trampling", UNIT_BUILDER);
    /**
     * The validator checks that each conditional effect only relies on parameters the
     * enchanted-entity loot context provides.
     */
    DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> BLOCKING_DISABLED_SECONDS = enchantment(
        "blocking_disabled_seconds",
        builder -> builder.persistent(ConditionalEffect.codec(EnchantmentValueEffect.CODEC)
            .listOf().validate(Validatable.listValidatorForContext(LootContextParamSets.ENCHANTED_ENTITY))));
    DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> PROJECTILE_UNCERTAINTY = enchantment(
        "projectile_uncertainty",
        builder -> builder.persistent(ConditionalEffect.codec(EnchantmentValueEffect.CODEC)
            .listOf().validate(Validatable.listValidatorForContext(LootContextParamSets.ENCHANTED_ENTITY))));

    /**
     * Unlike the two entity-based lists, knockback effects are validated against the
     * enchanted-damage context.
     */
    DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> KNOCKBACK = enchantment("knockback",
        builder -> builder.persistent(ConditionalEffect.codec(EnchantmentValueEffect.CODEC)
            .listOf().validate(Validatable.listValidatorForContext(LootContextParamSets.ENCHANTED_DAMAGE))));

    /**
     * The compact list codec reads either a single identifier or a list of them, and writes
     * one-element lists as the bare identifier.
     */
    DataComponentType<List<Identifier>> STORED_ICONS = enchantment("stored_icons",
            builder -> builder.persistent(ExtraCodecs.compactListCodec(Identifier.CODEC)));

    /**
     * Item data components go to the data component type registry.
     */
    private static <T> DataComponentType<T> data(String name, UnaryOperator<DataComponentType.Builder<T>> operator) {
        return AER.REGISTRAR.register(BuiltInRegistries.DATA_COMPONENT_TYPE, name,
            operator.apply(new DataComponentType.Builder<T>()).build());
    }

    /**
     * Same build steps as data, but it registers into the enchantment effect component registry
     * instead.
     */
    private static <T> DataComponentType<T> enchantment(String name, UnaryOperator<DataComponentType.Builder<T>> operator) {
        return AER.REGISTRAR.register(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE, name,
            operator.apply(new DataComponentType.Builder<T>()).build());
    }

    /**
     * Empty; calling it only forces the constants above to initialize and register.
     */
    static void init() {
    }
}
