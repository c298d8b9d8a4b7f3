/*
 * Creates and registers two synced, ranged attributes and exposes each one as a registry holder
 * for use elsewhere.
 */
package dev.worldgen.aer.registry;

import dev.worldgen.aer.AER;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

/**
 * The aer's custom attributes.
 */
public interface AERAttributes {
    /**
     * The base of 0.04 is clamped to the range 0 to 64. Fire opacity ranges from 0 to 1, with a
     * base of 0.9.
     */
    Holder<Attribute> VERTICAL_FLUID_MOVEMENT_SPEED = register("vertical_fluid_movement_speed",
        0.04, 0, 64, Attribute.Sentiment.POSITIVE);
    Holder<Attribute> FIRE_OPACITY = register("fire_opacity",
        0.9, 0, 1, Attribute.Sentiment.NEGATIVE);

    /**
     * The description key is built as "attribute.aer." plus the name. After handing the attribute
     * to the registrar, it wraps the same instance as a holder from the attribute registry.
     */
    static Holder<Attribute> register(String name, double base, double min, double max, Attribute.Sentiment sentiment) {
        var attribute = new RangedAttribute("attribute.aer." + name, base, min, max)
            .setSentiment(sentiment)
            .setSyncable(true);
        AER.REGISTRAR.register(BuiltInRegistries.ATTRIBUTE, name, attribute);
        return BuiltInRegistries.ATTRIBUTE.wrapAsHolder(attribute);
    }

    static void init() {}
}
