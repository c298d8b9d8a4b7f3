/*
 * Holds the mod id, a shared logger and the registrar, and gives one init call that runs the
 * registration of attributes, components, enchantment entity effects, item modifiers and
 * predicates in turn. The other static helpers build namespaced identifiers, pick a tooltip colour
 * for an enchantment, and read or write a per-entity water tick counter kept in a data attachment.
 */
package dev.worldgen.aer;

import dev.worldgen.aer.platform.neoforge.registry.AERAttachments;
import dev.worldgen.aer.registry.AERAttributes;
import dev.worldgen.aer.registry.AERComponents;
import dev.worldgen.aer.registry.AEREnchantmentEntityEffects;
import dev.worldgen.aer.registry.AERItemModifiers;
import dev.worldgen.aer.registry.AERPredicates;
import dev.worldgen.aer.registry.AERTags;
import dev.worldgen.apollib.Apollib;
import dev.worldgen.apollib.registry.ApollibRegistrar;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AER {
    public static final String MOD_ID = "aer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static final ApollibRegistrar REGISTRAR = Apollib.createRegistrar(MOD_ID);

    public static void init() {
        AERAttributes.init();
        AERComponents.init();
        AEREnchantmentEntityEffects.init();
        AERItemModifiers.init();
        AERPredicates.init();
    }

    /**
     * Builds an identifier in this mod's namespace, for example id("knockback") gives
     * aer:knockback.
     */
    public static Identifier id(final String id) {
        return Identifier.fromNamespaceAndPath(MOD_ID, id);
    }

    /**
     * Same as id but in the vanilla namespace, for referring to built-in entries.
     */
    public static Identifier idVanilla(final String id) {
        return Identifier.fromNamespaceAndPath("minecraft", id);
    }

    /**
     * The gold branch is tested first, so a curse above level 3 (for example a level 4 curse)
     * shows gold rather than red; red applies only to curses that are not treasure-tagged and are
     * level 3 or lower.
     */
    public static int getEnchantmentColor(final Holder<Enchantment> enchantment, final int level) {
        if (enchantment.is(AERTags.TREASURE) || level > 3) {
            return ARGB.color(255, 170, 0);
        } else if (enchantment.is(EnchantmentTags.CURSE)) {
            return ARGB.color(255, 85, 85);
        } else {
            return ARGB.color(170, 170, 170);
        }
    }

    /**
     * Reads the counter from the same attachment that setTicksSinceInWater writes, so the value
     * stays on the entity between calls.
     */
    public static int getTicksSinceInWater(final LivingEntity livingEntity) {
        return livingEntity.getData(AERAttachments.TICKS_SINCE_IN_WATER);
    }

    public static void setTicksSinceInWater(final LivingEntity livingEntity, final int ticks) {
        livingEntity.setData(AERAttachments.TICKS_SINCE_IN_WATER, ticks);
    }
}
