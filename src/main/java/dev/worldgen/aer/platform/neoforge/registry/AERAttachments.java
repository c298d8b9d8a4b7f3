/*
 * Declares a per-holder integer attachment that starts at 7, is saved under a "value" field and is
 * synced over the network as a variable-length int.
 */
package dev.worldgen.aer.platform.neoforge.registry;

import com.mojang.serialization.Codec;

import dev.worldgen.aer.AER;

import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Neoforge's attachment types.
 */
public interface AERAttachments {
    AttachmentType<Integer> TICKS_SINCE_IN_WATER = AER.REGISTRAR.register(NeoForgeRegistries.ATTACHMENT_TYPES,
        "ticks_since_in_water",
        AttachmentType.builder(() -> 7)
            .serialize(Codec.INT.fieldOf("value"))
            .sync(ByteBufCodecs.VAR_INT)
            .build());

    /**
     * Empty on purpose: calling it forces the interface's static field to initialize and so to
     * register.
     */
    static void init() {
    }
}
