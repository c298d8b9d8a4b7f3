// Minecraft stand-in.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public final class DataComponentType<T> {
	private DataComponentType() {
	}

	public static final class Builder<T> {
		/**
		 * The codec is dropped, while Minecraft keeps it for saving.
		 */
		public Builder<T> persistent(Codec<T> codec) {
			return this;
		}

		public DataComponentType<T> build() {
			return new DataComponentType<>();
		}
	}
}
