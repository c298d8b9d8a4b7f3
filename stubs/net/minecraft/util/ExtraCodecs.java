// Minecraft stand-in.
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.List;

public final class ExtraCodecs {
	public static <E> Codec<List<E>> compactListCodec(Codec<E> elementCodec) {
		return new Codec<>();
	}
}
