/*
 * Declares one integer attachment under AER.id("ticks_since_in_water"). It starts at 7, is saved
 * with Codec.INT and is synced as a VAR_INT only to the target it is attached to.
 */
package dev.worldgen.aer.platform.fabric.registry;

import com.mojang.serialization.Codec;

import dev.worldgen.aer.AER;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.network.codec.ByteBufCodecs;

public interface AERAttachments {
    AttachmentType<Integer> TICKS_SINCE_IN_WATER = AttachmentRegistry.create(
        AER.id("ticks_since_in_water"),
        builder -> builder.initializer(() -> 7).syncWith(
            ByteBufCodecs.VAR_INT, AttachmentSyncPredicate.targetOnly()
        ).persistent(Codec.INT)
    );

    /**
     * Empty on purpose: calling a static interface method loads the interface, so the
     * TICKS_SINCE_IN_WATER field gets created and registered during mod init.
     */
    static void init() {
    }
}
