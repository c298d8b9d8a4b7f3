// Minecraft stand-in.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public final class DataComponentMap {
	private final Map<DataComponentType<?>, Object> map;

	private DataComponentMap(Map<DataComponentType<?>, Object> map) {
		this.map = map;
	}

	public static Builder builder() {
		return new Builder();
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		return (T) this.map.get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
		T value = this.get(type);
		return value != null ? value : defaultValue;
	}

	public boolean has(DataComponentType<?> type) {
		return this.map.containsKey(type);
	}

	public static final class Builder {
		private final Map<DataComponentType<?>, Object> map = new HashMap<>();

		public <T> Builder set(DataComponentType<T> type, T value) {
			// A null value is stored and makes build() throw, since Map.copyOf refuses nulls;
			// Minecraft's builder removes the type instead.
			this.map.put(type, value);
			return this;
		}

		public Builder addAll(DataComponentMap components) {
			this.map.putAll(components.map);
			return this;
		}

		public DataComponentMap build() {
			return new DataComponentMap(Map.copyOf(this.map));
		}
	}
}
