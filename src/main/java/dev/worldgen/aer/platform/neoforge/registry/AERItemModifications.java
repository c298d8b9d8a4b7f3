/*
 * Changes vanilla items' default data components when NeoForge fires its default-components event.
 * Enchanted books stack to 16, and the trident, every horse armor and the golden tools get new
 * maximum durabilities. Maces and every axe get a weapon component.
 */
package dev.worldgen.aer.platform.neoforge.registry;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Weapon;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

public interface AERItemModifications {
    /**
     * Registered as a mod-bus listener in the NeoForge entrypoint, so it runs when the
     * default-components event is fired.
     */
    static void apply(ModifyDefaultComponentsEvent event) {
        event.modify(Items.ENCHANTED_BOOK, (builder, provider, item) -> builder
            .set(DataComponents.MAX_STACK_SIZE, 16));

        // durabilities
        event.modify(Items.TRIDENT, (builder, provider, item) -> maxDamage(builder, 500));
        // Horse armor durability scales by tier: leather 32, copper, gold and iron 48, diamond 96,
        // netherite 144.
        event.modify(Items.LEATHER_HORSE_ARMOR, (builder, provider, item) -> maxDamage(builder, 32));
        event.modify(Items.COPPER_HORSE_ARMOR, (builder, provider, item) -> maxDamage(builder, 48));
        event.modify(Items.GOLDEN_HORSE_ARMOR, (builder, provider, item) -> maxDamage(builder, 48));
        event.modify(Items.IRON_HORSE_ARMOR, (builder, provider, item) -> maxDamage(builder, 48));
        event.modify(Items.DIAMOND_HORSE_ARMOR, (builder, provider, item) -> maxDamage(builder, 96));
        event.modify(Items.NETHERITE_HORSE_ARMOR, (builder, provider, item) -> maxDamage(builder, 144));

        event.modify(Items.GOLDEN_SWORD, (builder, provider, item) -> maxDamage(builder, 120));
        event.modify(Items.GOLDEN_PICKAXE, (builder, provider, item) -> maxDamage(builder, 120));
        event.modify(Items.GOLDEN_AXE, (builder, provider, item) -> maxDamage(builder, 120));
        event.modify(Items.GOLDEN_SHOVEL, (builder, provider, item) -> maxDamage(builder, 120));
        event.modify(Items.GOLDEN_HOE, (builder, provider, item) -> maxDamage(builder, 120));

        // The vanilla Weapon record takes the item damage dealt per attack and the seconds a
        // struck shield stays disabled, so a mace loses 2 durability per hit and disables blocking
        // for 1.5 seconds.
        event.modify(Items.MACE, (builder, provider, item) -> builder
            .set(DataComponents.WEAPON, new Weapon(2, 1.5f)));
        // Matches by predicate rather than by a fixed item, so every AxeItem receives this
        // component, including subclasses.
        event.modifyMatching((item, getter) -> item instanceof AxeItem, (builder, provider, item) -> builder
            .set(DataComponents.WEAPON, new Weapon(1, 1.5f)));
    }

    /**
     * Sets the new maximum together with a damage value of zero, so stacks carry a starting damage
     * alongside their durability. It returns the same builder it was given.
     */
    static DataComponentMap.Builder maxDamage(DataComponentMap.Builder builder, int value) {
        builder.set(DataComponents.MAX_DAMAGE, value).set(DataComponents.DAMAGE, 0);
        return builder;
    }
}
