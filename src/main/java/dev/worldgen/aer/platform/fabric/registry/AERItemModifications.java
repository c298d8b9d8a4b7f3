/*
 * Edits the default data components of vanilla items when Fabric builds them. Enchanted books
 * stack to 16, and tridents, horse armor and golden tools get new durability through maxDamage.
 * The mace and every AxeItem get a Weapon component.
 */
package dev.worldgen.aer.platform.fabric.registry;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Weapon;

public interface AERItemModifications {
    static void init() {
        DefaultItemComponentEvents.MODIFY.register(context -> {
            context.modify(Items.ENCHANTED_BOOK, builder -> builder.set(DataComponents.MAX_STACK_SIZE, 16));

            context.modify(Items.TRIDENT, builder -> maxDamage(builder, 500));

            // Horse armor durability rises by tier, from 32 for leather to 144 for netherite.
            context.modify(Items.LEATHER_HORSE_ARMOR, builder -> maxDamage(builder, 32));
            context.modify(Items.COPPER_HORSE_ARMOR, builder -> maxDamage(builder, 48));
            context.modify(Items.GOLDEN_HORSE_ARMOR, builder -> maxDamage(builder, 48));
            context.modify(Items.IRON_HORSE_ARMOR, builder -> maxDamage(builder, 48));
            context.modify(Items.DIAMOND_HORSE_ARMOR, builder -> maxDamage(builder, 96));
            context.modify(Items.NETHERITE_HORSE_ARMOR, builder -> maxDamage(builder, 144));

            context.modify(Items.GOLDEN_SWORD, builder -> maxDamage(builder, 120));
            context.modify(Items.GOLDEN_PICKAXE, builder -> maxDamage(builder, 120));
            context.modify(Items.GOLDEN_AXE, builder -> maxDamage(builder, 120));
            context.modify(Items.GOLDEN_SHOVEL, builder -> maxDamage(builder, 120));
            context.modify(Items.GOLDEN_HOE, builder -> maxDamage(builder, 120));

            // Weapon's first value is durability lost per attack and its second is how many
            // seconds a shield stays disabled.
            context.modify(Items.MACE, builder -> builder.set(DataComponents.WEAPON, new Weapon(2, 1.5F)));

            // The predicate form matches any AxeItem, subclasses included, rather than a fixed
            // item list.
            context.modify(
                item -> item instanceof AxeItem,
                (builder, item) -> builder.set(DataComponents.WEAPON, new Weapon(1, 1.5F))
            );
        });
    }

    /**
     * Sets DAMAGE to 0 along with MAX_DAMAGE so a fresh stack starts at full durability; for
     * example, a trident starts with 500 uses left. Returns the builder so calls can be chained.
     */
    static DataComponentMap.Builder maxDamage(DataComponentMap.Builder builder, final int max) {
        return builder.set(DataComponents.MAX_DAMAGE, max).set(DataComponents.DAMAGE, 0);
    }
}
