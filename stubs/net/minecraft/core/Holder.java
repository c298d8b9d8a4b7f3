// Minecraft stand-in.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	default boolean is(TagKey<T> tag) {
		return false;
	}

	default boolean is(ResourceKey<T> key) {
		return this.unwrapKey().filter(key::equals).isPresent();
	}

	default Optional<ResourceKey<T>> unwrapKey() {
		return Optional.empty();
	}

	static <T> Holder<T> direct(T value) {
		return new Direct<>(value);
	}

	record Direct<T>(T value) implements Holder<T> {
	}

	final class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;
		private final Set<TagKey<T>> tags;

		@SafeVarargs
		public Reference(ResourceKey<T> key, T value, TagKey<T>... tags) {
			this.key = key;
			this.value = value;
			this.tags = Set.of(tags);
		}

		@Override
		public T value() {
			return this.value;
		}

		@Override
		public boolean is(TagKey<T> tag) {
			return this.tags.contains(tag);
		}

		@Override
		public Optional<ResourceKey<T>> unwrapKey() {
			return Optional.of(this.key);
		}
	}
}
