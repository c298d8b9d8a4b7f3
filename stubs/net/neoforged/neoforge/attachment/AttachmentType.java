// Stand-in for NeoForge's AttachmentType: a default value; Entity.getData/setData hold the values.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.network.codec.StreamCodec;

public record AttachmentType<T>(Supplier<T> defaultValueSupplier) {
	public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
		return new Builder<>(defaultValueSupplier);
	}

	public static final class Builder<T> {
		private final Supplier<T> defaultValueSupplier;

		private Builder(Supplier<T> defaultValueSupplier) {
			this.defaultValueSupplier = defaultValueSupplier;
		}

		/**
		 * The codec is ignored, so attachments are neither saved nor synced by this stub.
		 */
		public Builder<T> serialize(MapCodec<T> codec) {
			return this;
		}

		public Builder<T> sync(StreamCodec<T> codec) {
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(this.defaultValueSupplier);
		}
	}
}
