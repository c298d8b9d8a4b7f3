/*
 * Lets other code call Enchantment's entity-filtered and damage-filtered value modifiers by
 * casting an Enchantment to this interface. Both invokers take a component type that selects a
 * list of conditional value effects, plus the level, enchantment level, item and entity. Neither
 * returns a result: it is written into the caller's MutableFloat.
 */
package dev.worldgen.aer.mixin;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;

import org.apache.commons.lang3.mutable.MutableFloat;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker mixin exposing Enchantment's entity- and damage-filtered value modifiers.
 */
@Mixin(Enchantment.class)
public interface EnchantmentAccessor {
    /**
     * The value argument is both input and output, so the caller seeds it with the starting amount
     * and reads it back after the call.
     */
    @Invoker("modifyEntityFilteredValue")
    void modifyValueEntityContext(
            DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> componentType,
            ServerLevel level,
            int enchantmentLevel,
            ItemStack stack,
            Entity entity,
            MutableFloat value);

    /**
     * Same contract as above, but it also passes the damage source for damage-based conditions.
     */
    @Invoker("modifyDamageFilteredValue")
    void modifyValueDamageContext(
            DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> componentType,
            ServerLevel level,
            int enchantmentLevel,
            ItemStack stack,
            Entity entity,
            DamageSource source,
            MutableFloat value
    );
}
