// Minecraft stand-in. Every value weighs the same here.
package net.minecraft.util.random;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public final class WeightedList<E> {
	private final List<E> values;

	private WeightedList(List<E> values) {
		this.values = values;
	}

	public static <E> Codec<WeightedList<E>> nonEmptyCodec(Codec<E> codec) {
		return new Codec<>();
	}

	@SafeVarargs
	public static <E> WeightedList<E> of(E... values) {
		return new WeightedList<>(List.of(values));
	}

	public Optional<E> getRandom(RandomSource random) {
		// Each value is equally likely here; Minecraft picks by entry weight.
		return this.values.isEmpty() ? Optional.empty() : Optional.of(this.values.get(random.nextInt(this.values.size())));
	}
}
