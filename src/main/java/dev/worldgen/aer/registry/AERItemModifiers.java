/*
 * Registers the codec for the enchant loot function type so that loot tables can refer to it.
 */
package dev.worldgen.aer.registry;

import dev.worldgen.aer.AER;
import dev.worldgen.aer.loot.EnchantFunction;

import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Aer's loot table item modifications.
 */
public interface AERItemModifiers {
    static void init() {
        AER.REGISTRAR.register(BuiltInRegistries.LOOT_FUNCTION_TYPE, "enchant", EnchantFunction.CODEC);
    }
}
