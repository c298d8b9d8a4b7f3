/*
 * Draws a client tooltip that lists stored enchantments one per 10-pixel row, with an icon on the
 * left and the enchantment's full name beside it. The constructor orders the rows once through
 * sort and precomputes per-enchantment icon data. The text and image passes both walk those rows
 * by index, so names and icons line up. Enchantments with several icons cycle through them every
 * 30 client ticks and cross-fade at each change.
 */
package dev.worldgen.aer.tooltip;

import dev.worldgen.aer.AER;
import dev.worldgen.aer.mixin.book.ItemEnchantmentsAccessor;
import dev.worldgen.aer.mixin.book.MinecraftAccessor;
import dev.worldgen.aer.registry.AERComponents;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.ARGB;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * The client tooltip used when rendering stored {@link ItemEnchantments}.
 */
public class StoredEnchantmentClientTooltip implements ClientTooltipComponent {
    /**
     * The ordered rows, where each entry pairs an enchantment with its level. The row index drives
     * every vertical offset.
     */
    private final List<Map.Entry<Holder<Enchantment>, Integer>> entries;
    /**
     * Per-enchantment icon list and color, computed once here rather than on every frame.
     */
    private final Map<Holder<Enchantment>, Data> data;

    public StoredEnchantmentClientTooltip(ItemEnchantments enchantments) {
        // The accessor exposes the underlying level map so sort can look up levels by holder.
        this.entries = sort(((ItemEnchantmentsAccessor) enchantments).getEnchantmentMap());

        this.data = new HashMap<>();
        for (var entry : enchantments.entrySet()) {
            this.data.put(entry.getKey(), new Data(entry.getKey(), entry.getIntValue()));
        }
    }

    @Override
    public int getHeight(Font font) {
        // Each row is 10 pixels tall, so three enchantments give a height of 30.
        return this.entries.size() * 10;
    }

    @Override
    public int getWidth(Font font) {
        int maxWidth = 0;
        for (var entry : this.entries) {
            int width = font.width(Enchantment.getFullname(entry.getKey(), entry.getValue()));
            if (width > maxWidth) {
                maxWidth = width;
            }
        }
        // The 11 pixels hold the 9-pixel-wide icon and a 2-pixel gap before the text, matching the
        // x + 11 used when drawing text.
        return maxWidth + 11;
    }

    @Override
    public void extractText(GuiGraphicsExtractor guiGraphics, Font font, int x, int y) {
        this.forEachEnchantment((entry, i) -> {
            // Text is drawn in opaque white with a shadow, in the same column offset that getWidth
            // reserves.
            guiGraphics.text(font, Enchantment.getFullname(entry.getKey(), entry.getValue()), x + 11, y + i * 10, 0xFFFFFFFF, true);
        });
    }

    @Override
    public void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor guiGraphics) {
        // The tick count is read once so that every row animates in the same phase within a frame.
        long clientTickCount = ((MinecraftAccessor) Minecraft.getInstance()).getClientTickCount();
        this.forEachEnchantment((entry, i) -> {
            this.data.get(entry.getKey()).extract(guiGraphics, x, y, i, clientTickCount);
        });
    }

    /**
     * Orders enchantments by the vanilla tooltip-order tag, placing levels above 3 first and
     * untagged enchantments last. For example, with levels {A:2, B:5, C:1} and tag order [C, B,
     * A], the loop adds C, skips B and adds A, and the leftover B is then prepended, giving [B, C,
     * A].
     */
    private static List<Map.Entry<Holder<Enchantment>, Integer>> sort(Object2IntMap<Holder<Enchantment>> entries) {
        ClientLevel level = Minecraft.getInstance().level;
        // With no client level there is no registry lookup, so the map's own iteration order is
        // kept.
        if (level == null) {
            return entries.object2IntEntrySet().stream()
                .map(entry -> Map.entry(entry.getKey(), entry.getIntValue())).toList();
        }
        Optional<HolderSet.Named<Enchantment>> tooltipOrder = level
            .holderLookup(Registries.ENCHANTMENT)
            .get(EnchantmentTags.TOOLTIP_ORDER);
        // Falls back to map order when the tag is not present.
        if (tooltipOrder.isEmpty()) {
            return entries.object2IntEntrySet().stream()
                .map(entry -> Map.entry(entry.getKey(), entry.getIntValue())).toList();
        }
        // Tracks which enchantments are still unplaced so each one is added at most once.
        Set<Holder<Enchantment>> unplaced = new HashSet<>(entries.keySet());
        List<Map.Entry<Holder<Enchantment>, Integer>> list = new ArrayList<>();
        for (var enchantment : tooltipOrder.get()) {
            // For an enchantment the item lacks, getInt returns the map's default value, and the
            // contains check below rejects it.
            int value = entries.getInt(enchantment);
            if (unplaced.contains(enchantment) && value <= 3) {
                list.add(Map.entry(enchantment, value));
                unplaced.remove(enchantment);
            }
        }

        // Levels above 3 go first, everything else not in the tooltip order goes last
        for (var enchantment : unplaced) {
            int value = entries.getInt(enchantment);
            if (value > 3) {
                // Each high-level entry is prepended, so if several exceed level 3, their relative
                // order follows the HashSet's iteration order, which is reversed.
                list.addFirst(Map.entry(enchantment, value));
            } else {
                list.add(Map.entry(enchantment, value));
            }
        }
        return list;
    }

    private void forEachEnchantment(BiConsumer<Map.Entry<Holder<Enchantment>, Integer>, Integer> consumer) {
        for (int i = 0; i < this.entries.size(); ++i) {
            consumer.accept(this.entries.get(i), i);
        }
    }

    /**
     * Per-enchantment rendering state: the icon sprites, whether there is only one, how many there
     * are, and the tint color for the stored level.
     */
    private static final class Data {
        final List<Identifier> icons;
        final boolean single;
        final int iconCount;
        final int color;


        private Data(Holder<Enchantment> enchantment, int level) {
            DataComponentMap components = enchantment.value().effects();
            // A missing or empty STORED_ICONS list falls back to the single "unknown" sprite, so
            // icons is never empty.
            if (!components.getOrDefault(AERComponents.STORED_ICONS, List.of()).isEmpty()) {
                this.icons = components.get(AERComponents.STORED_ICONS);
            } else {
                this.icons = List.of(AER.id("unknown"));
            }
            // A single icon never animates, so extract skips the cross-fade for it.
            this.single = this.icons.size() == 1;
            this.iconCount = this.icons.size();
            this.color = AER.getEnchantmentColor(enchantment, level);
        }

        /**
         * Each 30-tick cycle shows one icon, with iconIndex advancing once per cycle. For example,
         * with 3 icons at tick 61, modulo is 1 and iconIndex is 2, so icon 2 is drawn at 0.5 alpha
         * over icon 1 at 0.5. At ticks 60, 61 and 62 the new icon's alpha is 0.25, 0.5 and 0.75,
         * and from tick 63 it is drawn fully opaque.
         */
        public void extract(GuiGraphicsExtractor guiGraphics, int x, int y, int index, long clientTickCount) {
            int modulo = (int) (clientTickCount % 30);
            int iconIndex = (int) (clientTickCount / 30);
            // Cross-fade between the previous and the next icon during the first ticks of each cycle
            if (!this.single && modulo < 3) {
                float nextVisibility = (modulo + 1) * 0.25F;
                this.blit(guiGraphics,icons.get(iconIndex % this.iconCount), x, y, index, ARGB.color(nextVisibility, this.color));
                // floorMod keeps the previous index in range when iconIndex is 0, wrapping it to
                // the last icon instead of going negative.
                this.blit(guiGraphics,icons.get(Math.floorMod(iconIndex - 1, this.iconCount)), x, y, index, ARGB.color(1 - nextVisibility, this.color));
            } else {
                this.blit(guiGraphics,icons.get(iconIndex % this.iconCount), x, y, index, ARGB.color(1.0F, this.color));
            }
        }

        public void blit(GuiGraphicsExtractor guiGraphics, Identifier sprite, int x, int y, int index, int color) {
            // Draws a 9 by 8 sprite at the row's top, offset downward by 10 pixels per index.
            guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, sprite, x, y + index * 10, 9, 8, color);
        }
    }
}
