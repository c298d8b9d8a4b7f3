/*
 * Exposes Minecraft's clientTickCount field through a getter so other code can read the client
 * tick count.
 */
package dev.worldgen.aer.mixin.book;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Minecraft.class)
public interface MinecraftAccessor {
	@Accessor("clientTickCount")
	long getClientTickCount();
}
