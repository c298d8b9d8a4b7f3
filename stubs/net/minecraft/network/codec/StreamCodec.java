// Minecraft stand-in.
package net.minecraft.network.codec;

public final class StreamCodec<V> {
}
