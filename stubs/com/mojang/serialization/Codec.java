// Stand-in for DataFixerUpper's Codec: lets the mod declare its codecs; nothing is decoded here.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

public class Codec<A> {
	public static final Codec<Integer> INT = new Codec<>();
	public static final Codec<Boolean> BOOL = new Codec<>();
	public static final Codec<Float> FLOAT = new Codec<>();

	public Codec<List<A>> listOf() {
		return new Codec<>();
	}

	public Codec<A> validate(Function<A, A> check) {
		return this;
	}

	public MapCodec<A> fieldOf(String name) {
		return new MapCodec<>();
	}
}
