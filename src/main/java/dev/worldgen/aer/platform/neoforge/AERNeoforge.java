/*
 * Wires the mod into NeoForge by running shared setup, registering the attachment type, and
 * hooking item default-component changes and the stored-enchantment tooltip factory onto the mod
 * event bus. It then asks the shared registrar to register everything queued.
 */
package dev.worldgen.aer.platform.neoforge;

import dev.worldgen.aer.AER;
import dev.worldgen.aer.platform.neoforge.registry.AERAttachments;
import dev.worldgen.aer.platform.neoforge.registry.AERItemModifications;
import dev.worldgen.aer.tooltip.StoredEnchantmentClientTooltip;
import dev.worldgen.aer.tooltip.StoredEnchantmentTooltip;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;

/**
 * Neoforge's entrypoints.
 */
@Mod("aer")
public class AERNeoforge {
    public AERNeoforge(IEventBus bus) {
        AER.init();
        // The init method is empty, but calling it initializes the interface, which runs its field
        // initializer and hands the attachment type to the registrar before registerAll runs.
        AERAttachments.init();
        bus.addListener(AERItemModifications::apply);
        bus.addListener(RegisterClientTooltipComponentFactoriesEvent.class, event -> event.register(
            StoredEnchantmentTooltip.class, tooltip -> new StoredEnchantmentClientTooltip(tooltip.enchantments())));

        AER.REGISTRAR.registerAll();
    }
}
