// Minecraft stand-in.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

public class Registry<T> implements Iterable<T> {
	private final String name;
	private final Map<Identifier, T> entries = new LinkedHashMap<>();

	public Registry(String name) {
		this.name = name;
	}

	public T register(Identifier id, T value) {
		if (this.entries.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate registration " + id + " in " + this.name);
		}
		return value;
	}

	public boolean containsKey(Identifier id) {
		return this.entries.containsKey(id);
	}

	public Identifier getKey(T value) {
		return this.entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	public Set<Identifier> keySet() {
		return this.entries.keySet();
	}

	/**
	 * Always gives a keyless direct holder, so its is() checks against keys fail; Minecraft gives
	 * a registered value's reference holder.
	 */
	public Holder<T> wrapAsHolder(T value) {
		return Holder.direct(value);
	}

	@Override
	public Iterator<T> iterator() {
		return this.entries.values().iterator();
	}

	@Override
	public String toString() {
		return this.name;
	}
}
