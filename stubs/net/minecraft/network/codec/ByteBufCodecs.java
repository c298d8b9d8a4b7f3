// Minecraft stand-in.
package net.minecraft.network.codec;

public final class ByteBufCodecs {
	public static final StreamCodec<Integer> VAR_INT = new StreamCodec<>();
}
