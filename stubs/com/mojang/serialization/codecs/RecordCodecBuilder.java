// Stand-in for DataFixerUpper's RecordCodecBuilder and its products: declares record codecs only.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	/**
	 * Runs the builder and then drops its result, so the MapCodec returned decodes nothing;
	 * DataFixerUpper's mapCodec builds a working codec from it.
	 */
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, App<O>> builder) {
		builder.apply(new Instance<>());
		return new MapCodec<>();
	}

	public static final class App<O> {
	}

	public static final class Instance<O> {
		public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
			return new P1<>();
		}

		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
			return new P2<>();
		}

		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>();
		}

		public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
			return new P4<>();
		}
	}

	public static final class P1<O, A> {
		public <B, C, D> P4<O, A, B, C, D> and(P3<O, B, C, D> rest) {
			return new P4<>();
		}
	}

	public static final class P2<O, A, B> {
		public App<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
			return new App<>();
		}
	}

	public static final class P3<O, A, B, C> {
	}

	public static final class P4<O, A, B, C, D> {
		public App<O> apply(Instance<O> instance, Function4<A, B, C, D, O> constructor) {
			return new App<>();
		}
	}

	public interface Function4<A, B, C, D, R> {
		R apply(A a, B b, C c, D d);
	}
}
