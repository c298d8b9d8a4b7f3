/*
 * Registers the codec for the entity health loot condition type so that loot tables can use it.
 */
package dev.worldgen.aer.registry;

import dev.worldgen.aer.AER;
import dev.worldgen.aer.loot.EntityHealthCondition;

import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Aer's loot table predicates.
 */
public interface AERPredicates {
    static void init() {
        AER.REGISTRAR.register(BuiltInRegistries.LOOT_CONDITION_TYPE, "entity_health", EntityHealthCondition.CODEC);
    }
}
