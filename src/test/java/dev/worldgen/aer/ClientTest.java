/*
 * Checks the client side: the size, icon rows, colours and label of the stored-enchantment tooltip
 * component, and the opacity of the screen fire overlay. Drawing goes into a recording graphics
 * subclass that turns each text and sprite call into a string tagged with its position, so the
 * assertions compare draw order and arguments exactly. The tooltip tests depend on the client
 * level's tooltip-order tag and on client ticks, which drive the icon animation.
 */
package dev.worldgen.aer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.worldgen.aer.registry.AERAttributes;
import dev.worldgen.aer.registry.AERComponents;
import dev.worldgen.aer.registry.AERTags;
import dev.worldgen.aer.tooltip.StoredEnchantmentTooltip;

import host.FabricHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.junit.jupiter.api.Test;

class ClientTest {
	private static final Font FONT = new Font();

	/**
	 * Only text and blitSprite are overridden, so no other drawing call is recorded; colours are
	 * logged as hex ARGB.
	 */
	static final class Recorder extends GuiGraphicsExtractor {
		final List<String> calls = new ArrayList<>();

		@Override
		public void text(Font font, Component text, int x, int y, int color, boolean dropShadow) {
			this.calls.add(x + "," + y + " " + text.getString());
		}

		@Override
		public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height, int color) {
			this.calls.add(x + "," + y + " " + sprite + " #" + Integer.toHexString(color));
		}
	}

	@Test
	void anEnchantedBookShowsItsStoredEnchantmentsAsAnImageOnly() throws Exception {
		FabricHost.start();
		Holder<Enchantment> curse = Fixtures.enchantment("curse", 1, EnchantmentTags.CURSE);
		ItemStack book = Fixtures.enchanted(Items.ENCHANTED_BOOK, curse, 1);
		// The book's tooltip lines hold only its name, so its stored enchantments appear only
		// through the tooltip image.
		assertEquals(List.of(Component.literal("enchanted_book")), book.getTooltipLines(null, null, null));
		ClientTooltipComponent tooltip = ClientTooltipComponent.create(book.getTooltipImage().orElseThrow());
		// One row is 10 high; the width is the label "curse 1" plus the 11 by which the text sits
		// right of the icon, as x 16 from 5 shows.
		assertEquals(10, tooltip.getHeight(FONT));
		assertEquals(6 * 7 + 11, tooltip.getWidth(FONT));
		Recorder recorder = new Recorder();
		tooltip.extractText(recorder, FONT, 5, 20);
		tooltip.extractImage(FONT, 5, 20, 0, 0, recorder);
		// The text is extracted before the image, so the label comes first; the curse icon, with
		// no icons set, is aer:unknown tinted ffff5555.
		assertEquals(List.of("16,20 curse 1", "5,20 aer:unknown #ffff5555"), recorder.calls);
		// Hiding the stored enchantments through the tooltip display removes the image altogether.
		book.set(DataComponents.TOOLTIP_DISPLAY, new TooltipDisplay(false, Set.of(DataComponents.STORED_ENCHANTMENTS)));
		assertTrue(book.getTooltipImage().isEmpty());
	}

	@Test
	void rowsFollowTheTooltipOrderWithHighLevelsFirstColouredAndCrossFading() {
		Identifier[] icons = {AER.id("a"), AER.id("b")};
		DataComponentMap twoIcons = DataComponentMap.builder().set(AERComponents.STORED_ICONS, List.of(icons)).build();
		Holder<Enchantment> high = Fixtures.enchantment("high", 5);
		Holder<Enchantment> treasure = Fixtures.enchantment("treasure", 1, AERTags.TREASURE);
		Holder<Enchantment> plain = Fixtures.enchantment("plain", 5, Set.of(), Set.of(EquipmentSlot.MAINHAND), HolderSet.direct(), twoIcons);
		Holder<Enchantment> untagged = Fixtures.enchantment("untagged", 1);
		ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		stored.set(untagged, 1);
		stored.set(plain, 2);
		stored.set(treasure, 1);
		stored.set(high, 4);
		// The tooltip-order tag lists high, treasure and plain; untagged is not in the tag and is
		// drawn last.
		Minecraft.getInstance().level = new ClientLevel(new HolderSet.Named<>(EnchantmentTags.TOOLTIP_ORDER, List.of(high, treasure, plain)));
		ClientTooltipComponent tooltip = ClientTooltipComponent.create(new StoredEnchantmentTooltip(stored.toImmutable()));
		// After 31 ticks both icons of the plain row are drawn at alpha 80 hex, with b before a.
		for (int tick = 0; tick < 31; tick++) {
			Minecraft.getInstance().tick();
		}
		Recorder recorder = new Recorder();
		tooltip.extractImage(FONT, 0, 0, 0, 0, recorder);
		// Rows are 10 apart in tag order; high at level 4 and the treasure enchantment are gold
		// (ffaa00), while plain at level 2 and untagged are grey (aaaaaa).
		assertEquals(List.of("0,0 aer:unknown #ffffaa00", "0,10 aer:unknown #ffffaa00", "0,20 aer:b #80aaaaaa",
			"0,20 aer:a #80aaaaaa", "0,30 aer:unknown #ffaaaaaa"), recorder.calls);
		// Two ticks later icon b is at full alpha, so the fade follows the client clock.
		Minecraft.getInstance().tick();
		Minecraft.getInstance().tick();
		recorder.calls.clear();
		tooltip.extractImage(FONT, 0, 0, 0, 0, recorder);
		assertEquals("0,20 aer:b #ffaaaaaa", recorder.calls.get(2));
	}

	@Test
	void theFireOverlayFollowsTheBurningPlayersFireOpacity() {
		List<Float> drawn = new ArrayList<>();
		// The supplier hands out a vertex consumer that records each vertex's y and each alpha,
		// the only values the assertion compares.
		ScreenEffectRenderer renderer = new ScreenEffectRenderer(Minecraft.getInstance(), () -> new VertexConsumer() {
			@Override
			public VertexConsumer addVertex(float x, float y, float z) {
				drawn.add(y);
				return this;
			}

			@Override
			public VertexConsumer setColor(float red, float green, float blue, float alpha) {
				drawn.add(alpha);
				return this;
			}
		});
		LocalPlayer player = new LocalPlayer(new ClientLevel());
		player.getAttribute(AERAttributes.FIRE_OPACITY).setBaseValue(0.4);
		Minecraft.getInstance().player = player;
		// Not burning: nothing is recorded. Burning with opacity 0.4: y and alpha follow the
		// attribute. No player: the overlay is drawn at 0.9.
		renderer.renderScreenEffect(false, false, 0.0F, null, false);
		player.setRemainingFireTicks(20);
		renderer.renderScreenEffect(false, false, 0.0F, null, false);
		Minecraft.getInstance().player = null;
		renderer.renderScreenEffect(false, false, 0.0F, null, false);
		// Each drawing logs one y and then one alpha, where y is 0.225 times the opacity minus
		// 0.5.
		assertEquals(List.of(0.225F * 0.4F - 0.5F, 0.4F, 0.225F * 0.9F - 0.5F, 0.9F), drawn);
	}
}
