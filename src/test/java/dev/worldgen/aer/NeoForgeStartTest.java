/*
 * Checks that starting the mod through NeoForgeHost gives the registrations, default item
 * components, player water-tick tracking and tooltip factory that the Fabric path gives, reusing
 * assertion helpers from FabricStartTest and EntityChangesTest. Each test calls
 * NeoForgeHost.start, which does its work only on the first call, so the tests can run in any
 * order.
 */
package dev.worldgen.aer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.worldgen.aer.tooltip.StoredEnchantmentClientTooltip;
import dev.worldgen.aer.tooltip.StoredEnchantmentTooltip;

import host.NeoForgeHost;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class NeoForgeStartTest {
	@Test
	void startRegistersEveryEntryAndTheAttachmentType() throws Exception {
		assertEquals("aer", NeoForgeHost.start());
		FabricStartTest.assertModRegistered();
		// Besides the shared checks, the ticks-since-in-water attachment must appear in NeoForge's
		// own ATTACHMENT_TYPES registry under the mod's namespace.
		assertTrue(NeoForgeRegistries.ATTACHMENT_TYPES.containsKey(AER.id("ticks_since_in_water")));
	}

	@Test
	void startChangesTheDefaultItemComponents() throws Exception {
		NeoForgeHost.start();
		FabricStartTest.assertItemDefaults();
	}

	@Test
	void aPlayersTicksSinceInWaterAreKept() throws Exception {
		NeoForgeHost.start();
		EntityChangesTest.assertTicksSinceInWater(new Player(new ServerLevel()));
	}

	@Test
	void theStoredEnchantmentTooltipIsDrawnByTheRegisteredFactory() throws Exception {
		NeoForgeHost.start();
		// Passes when the factory the mod registers for the
		// RegisterClientTooltipComponentFactoriesEvent, which NeoForgeHost.start posts, turns
		// StoredEnchantmentTooltip data into a StoredEnchantmentClientTooltip; empty enchantments
		// are enough to select it.
		assertInstanceOf(StoredEnchantmentClientTooltip.class, ClientTooltipComponent.create(new StoredEnchantmentTooltip(ItemEnchantments.EMPTY)));
	}
}
