/*
 * Registers the codec for the nearby-entities enchantment effect type so that enchantment data can
 * refer to it by name.
 */
package dev.worldgen.aer.registry;

import dev.worldgen.aer.AER;
import dev.worldgen.aer.enchantment.ApplyToNearbyEntitiesEffect;

import net.minecraft.core.registries.BuiltInRegistries;

/**
 * The aer's enchantment entity effects.
 */
public interface AEREnchantmentEntityEffects {
    static void init() {
        AER.REGISTRAR.register(BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE, "apply_to_nearby_entities",
            ApplyToNearbyEntitiesEffect.CODEC);
    }
}
