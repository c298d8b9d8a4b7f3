/*
 * Fabric entry point: it runs the shared setup, then the Fabric attachment, item component and
 * loot hooks, and only then calls registerAll on the shared registrar.
 */
package dev.worldgen.aer.platform.fabric;

import dev.worldgen.aer.AER;
import dev.worldgen.aer.platform.fabric.registry.AERAttachments;
import dev.worldgen.aer.platform.fabric.registry.AERItemModifications;
import dev.worldgen.aer.registry.AERLootModifications;

import net.fabricmc.api.ModInitializer;

public class AERFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        AER.init();
        AERAttachments.init();
        AERItemModifications.init();
        AERLootModifications.init();

        AER.REGISTRAR.registerAll();
    }
}
