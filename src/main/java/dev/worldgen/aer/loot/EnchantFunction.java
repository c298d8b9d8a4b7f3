/*
 * Loot function that adds random enchantments to a stack. It samples a roll count, and for each
 * roll picks a weighted enchantment set, then a random member of it, caps a sampled level at that
 * enchantment's maximum, and adds it only if compatible with what is already present. Existing
 * enchantments are kept, a plain book becomes an enchanted book, and the result is written to
 * stored enchantments for books and to regular enchantments otherwise.
 */
package dev.worldgen.aer.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.IntProviders;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class EnchantFunction extends LootItemConditionalFunction {
    /**
     * Decodes a set of enchantments given either as a tag or as a list of ids.
     */
    public static final Codec<HolderSet<Enchantment>> ENCHANTMENT_SET_CODEC = RegistryCodecs.homogeneousList(Registries.ENCHANTMENT);
    public static final MapCodec<EnchantFunction> CODEC = RecordCodecBuilder.mapCodec(
        instance -> commonFields(instance)
            .and(
                instance.group(
                    IntProviders.CODEC.fieldOf("rolls").forGetter(function -> function.rolls),
                    IntProviders.CODEC.fieldOf("levels").forGetter(function -> function.levels),
                    WeightedList.nonEmptyCodec(ENCHANTMENT_SET_CODEC).fieldOf("options").forGetter(function -> function.options)
                )
            )
            .apply(instance, EnchantFunction::new)
    );

    private final IntProvider rolls;
    private final IntProvider levels;
    private final WeightedList<HolderSet<Enchantment>> options;

    public EnchantFunction(
        final List<LootItemCondition> predicates,
        final IntProvider rolls,
        final IntProvider levels,
        final WeightedList<HolderSet<Enchantment>> options
    ) {
        super(predicates);
        this.rolls = rolls;
        this.levels = levels;
        this.options = options;
    }

    @Override
    public ItemStack run(ItemStack item, final LootContext context) {
        final RandomSource randomSource = context.getRandom();
        // Starts from the enchantments already on the stack, read from the component that fits its
        // kind, and works on a mutable copy until the end.
        final ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(item.getOrDefault(getComponentType(item), ItemEnchantments.EMPTY));

        // Rolls are sampled once; a result of 0 or less skips the loop and leaves the existing
        // enchantments as they were.
        final int rolls = this.rolls.sample(randomSource);
        for (int i = 0; i < rolls; i++) {
            // An empty chosen set, such as an empty tag, yields no selection and that roll adds
            // nothing.
            final Optional<Holder<Enchantment>> selection = this.options.getRandom(randomSource).get().getRandomElement(randomSource);
            if (selection.isPresent()) {
                // Levels are sampled per roll and capped, so an enchantment with maximum 3 and a
                // sampled 5 gets level 3.
                final int level = Math.min(selection.get().value().getMaxLevel(), this.levels.sample(randomSource));
                // Compatibility is checked against everything gathered so far, including earlier
                // rolls, so two enchantments that exclude each other cannot both be added.
                if (EnchantmentHelper.isEnchantmentCompatible(enchantments.keySet(), selection.get())) {
                    enchantments.upgrade(selection.get(), level);
                }
            }
        }

        final ItemEnchantments result = enchantments.toImmutable();
        // If the stack had no enchantments and none were added, it is returned untouched, so a
        // plain book stays a plain book.
        if (result.isEmpty()) {
            return item;
        }

        // The book is swapped before the write so that getComponentType then picks the
        // stored-enchantments component for the new stack.
        if (item.is(Items.BOOK)) {
            item = item.transmuteCopy(Items.ENCHANTED_BOOK);
        }

        item.set(getComponentType(item), result);

        return item;
    }

    /**
     * Enchanted books keep their enchantments in the stored component; every other item uses the
     * regular one.
     */
    private static DataComponentType<ItemEnchantments> getComponentType(final ItemStack item) {
        return item.is(Items.ENCHANTED_BOOK) ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
    }

    @Override
    public MapCodec<? extends LootItemConditionalFunction> codec() {
        return CODEC;
    }
}
