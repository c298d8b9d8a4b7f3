/*
 * Registers an Integer attachment type that starts at 7, is synced with the targetOnly predicate,
 * and is saved using the integer codec.
 */
package dev.worldgen.aer.registry;

import com.mojang.serialization.Codec;

import dev.worldgen.aer.AER;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_9135;

public interface AERAttachments {
  AttachmentType<Integer> TICKS_SINCE_IN_WATER =
    AttachmentRegistry.create(
      AER.id("ticks_since_in_water"),
      builder -> builder
          .initializer(() -> 7)
          .syncWith(
            class_9135.field_48550,
            AttachmentSyncPredicate.targetOnly())
          .persistent((Codec) Codec.INT));

  /**
   * Empty on purpose: calling it loads the interface, which runs the TICKS_SINCE_IN_WATER
   * registration above.
   */
  static void init() {}
}
