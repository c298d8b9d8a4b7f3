/*
 * Holds enchantment tag keys whose ids come from the mod's namespace through AER.id. Creating a
 * key does not need the tag to exist.
 */
package dev.worldgen.aer.registry;

import dev.worldgen.aer.AER;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;

public interface AERTags {
    TagKey<Enchantment> TREASURE = of(Registries.ENCHANTMENT, "treasure");
    TagKey<Enchantment> REMOVED = of(Registries.ENCHANTMENT, "removed");

    /**
     * Generic over the registry, so the same helper could build tag keys for any registry type.
     */
    private static <T> TagKey<T> of(ResourceKey<Registry<T>> registry, String name) {
        return TagKey.create(registry, AER.id(name));
    }
}
