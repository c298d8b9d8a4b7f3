/*
 * Registers a client hook that turns stored-enchantment tooltip data into its drawable tooltip
 * component when the Fabric client starts.
 */
package dev.worldgen.aer.platform.fabric;

import dev.worldgen.aer.tooltip.StoredEnchantmentClientTooltip;
import dev.worldgen.aer.tooltip.StoredEnchantmentTooltip;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

public class AERFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Returning null for any other tooltip data leaves that data to other handlers.
        TooltipComponentCallback.EVENT.register(data -> data instanceof StoredEnchantmentTooltip tooltip
            ? new StoredEnchantmentClientTooltip(tooltip.enchantments()) : null);
    }
}
