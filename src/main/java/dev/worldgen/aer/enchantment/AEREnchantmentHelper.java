/*
 * Runs a starting number through the value-changing components of enchantments (blocking disabled
 * seconds, projectile uncertainty, knockback) and returns the changed number. Each public method
 * wraps the start in one MutableFloat and hands a visitor to an iteration helper. The visitor
 * calls the accessor's modify method for every enchantment found, so each enchantment sees the
 * value left by the one before it. The item-based path reads one stack's enchantments; the
 * knockback path walks every equipment slot of the entity and skips empty stacks and enchantments
 * whose slot does not match.
 */
package dev.worldgen.aer.enchantment;

import dev.worldgen.aer.mixin.EnchantmentAccessor;
import dev.worldgen.aer.registry.AERComponents;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.apache.commons.lang3.mutable.MutableFloat;

public class AEREnchantmentHelper {
    public static float modifyBlockingDisabledSeconds(
        final ServerLevel serverLevel,
        final ItemStack item,
        final Entity entity,
        final float originalFloat
    ) {
        // A MutableFloat is used because the lambda cannot reassign a captured local; every modify
        // call updates this one shared value.
        final MutableFloat modifiedFloat = new MutableFloat(originalFloat);
        runIterationOnItem(
            item,
            (enchantment, enchantmentLevel) -> ((EnchantmentAccessor) enchantment.value())
                .modifyValueEntityContext(
                    AERComponents.BLOCKING_DISABLED_SECONDS,
                    serverLevel,
                    enchantmentLevel,
                    item,
                    entity,
                    modifiedFloat
                )
        );
        // An item with no enchantments leaves the value untouched, so the original float is
        // returned.
        return modifiedFloat.floatValue();
    }

    public static float modifyProjectileUncertainty(
        final ServerLevel serverLevel,
        final ItemStack item,
        final Entity entity,
        final float originalFloat
    ) {
        final MutableFloat modifiedFloat = new MutableFloat(originalFloat);
        runIterationOnItem(
            item,
            (enchantment, enchantmentLevel) -> ((EnchantmentAccessor) enchantment.value())
                .modifyValueEntityContext(
                    AERComponents.PROJECTILE_UNCERTAINTY,
                    serverLevel,
                    enchantmentLevel,
                    item,
                    entity,
                    modifiedFloat
                )
        );
        return modifiedFloat.floatValue();
    }

    public static float modifyKnockback(
        final ServerLevel serverLevel,
        final ItemStack item,
        final LivingEntity entity,
        final DamageSource damageSource,
        final double originalDouble
    ) {
        // The double start is boxed and held as a float, so the result carries only float
        // precision.
        final MutableFloat modifiedFloat = new MutableFloat(originalDouble);
        // Which enchantments run is decided by the entity's equipped stacks, while each call is
        // given the item parameter as its item.
        runIterationOnEquipment(
            entity,
            (enchantment, enchantmentLevel, inSlot) -> ((EnchantmentAccessor) enchantment.value())
                .modifyValueDamageContext(
                    AERComponents.KNOCKBACK,
                    serverLevel,
                    enchantmentLevel,
                    item,
                    entity,
                    damageSource,
                    modifiedFloat
                )
        );
        // Clamped at zero, so modifiers that push knockback negative give 0; for example 0.4 with
        // a -0.6 change returns 0.
        return Math.max(0.0f, modifiedFloat.floatValue());
    }

    private static void runIterationOnItem(final ItemStack item, final AEREnchantmentHelper.EnchantmentVisitor visitor) {
        // A stack without the ENCHANTMENTS component falls back to EMPTY, so the loop simply runs
        // zero times.
        final ItemEnchantments enchantmentsComponent = item.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);

        for (final Object2IntMap.Entry<Holder<Enchantment>> entry : enchantmentsComponent.entrySet()) {
            visitor.accept(entry.getKey(), entry.getIntValue());
        }
    }

    private static void runIterationOnEquipment(
        final LivingEntity livingEntity,
        final AEREnchantmentHelper.EnchantmentInSlotVisitor visitor
    ) {
        // Every slot is visited, so the same enchantment on stacks in two slots runs twice and
        // compounds.
        for (final EquipmentSlot slot : EquipmentSlot.VALUES) {
            runIterationOnItem(livingEntity.getItemBySlot(slot), slot, livingEntity, visitor);
        }
    }

    private static void runIterationOnItem(
        final ItemStack item,
        final EquipmentSlot slot,
        final LivingEntity livingEntity,
        final AEREnchantmentHelper.EnchantmentInSlotVisitor visitor
    ) {
        // Empty stacks and stacks with a missing or empty enchantment component are skipped before
        // anything is allocated.
        if (!item.isEmpty()) {
            final ItemEnchantments enchantmentsComponent = item.get(DataComponents.ENCHANTMENTS);
            if (enchantmentsComponent != null && !enchantmentsComponent.isEmpty()) {
                // One EnchantedItemInUse per stack is shared by all of that stack's enchantments.
                final EnchantedItemInUse enchantedItemInUse = new EnchantedItemInUse(item, slot, livingEntity);

                for (final Object2IntMap.Entry<Holder<Enchantment>> entry : enchantmentsComponent.entrySet()) {
                    final Holder<Enchantment> enchantment = entry.getKey();
                    // An enchantment only acts when the slot its stack is in belongs to the
                    // enchantment's slot set; otherwise it is ignored.
                    if (enchantment.value().matchingSlot(slot)) {
                        visitor.accept(enchantment, entry.getIntValue(), enchantedItemInUse);
                    }
                }
            }
        }
    }

    /**
     * Visitor for the equipment walk, which also receives the stack, slot and wearer.
     */
    @FunctionalInterface
    interface EnchantmentInSlotVisitor {
        void accept(Holder<Enchantment> enchantment, int level, EnchantedItemInUse item);
    }

    /**
     * Visitor for a single stack, given only the enchantment and its level.
     */
    @FunctionalInterface
    interface EnchantmentVisitor {
        void accept(Holder<Enchantment> enchantment, int level);
    }
}
