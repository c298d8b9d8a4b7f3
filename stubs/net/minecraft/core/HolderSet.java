// Minecraft stand-in.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public class HolderSet<T> implements Iterable<Holder<T>> {
	private final List<Holder<T>> contents;

	protected HolderSet(List<Holder<T>> contents) {
		this.contents = List.copyOf(contents);
	}

	@SafeVarargs
	public static <T> HolderSet<T> direct(Holder<T>... contents) {
		return new HolderSet<>(List.of(contents));
	}

	/**
	 * Checks list membership for Named sets too, while Minecraft's named set asks the holder
	 * whether it carries the tag.
	 */
	public boolean contains(Holder<T> holder) {
		return this.contents.contains(holder);
	}

	public Optional<Holder<T>> getRandomElement(RandomSource random) {
		return this.contents.isEmpty() ? Optional.empty() : Optional.of(this.contents.get(random.nextInt(this.contents.size())));
	}

	@Override
	public Iterator<Holder<T>> iterator() {
		return this.contents.iterator();
	}

	public static final class Named<T> extends HolderSet<T> {
		private final TagKey<T> key;

		public Named(TagKey<T> key, List<Holder<T>> contents) {
			super(contents);
			this.key = key;
		}

		public TagKey<T> key() {
			return this.key;
		}
	}
}
