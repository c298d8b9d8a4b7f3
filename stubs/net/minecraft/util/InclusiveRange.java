// Minecraft stand-in.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public record InclusiveRange<T extends Comparable<T>>(T minInclusive, T maxInclusive) {
	public static <T extends Comparable<T>> Codec<InclusiveRange<T>> codec(Codec<T> codec) {
		return new Codec<>();
	}

	public boolean isValueInRange(T value) {
		return value.compareTo(this.minInclusive) >= 0 && value.compareTo(this.maxInclusive) <= 0;
	}
}
