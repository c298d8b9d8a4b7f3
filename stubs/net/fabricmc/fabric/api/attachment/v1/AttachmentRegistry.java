// Stand-in for Fabric API's AttachmentRegistry: builds an attachment type from its builder.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
	public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> consumer) {
		Builder<A> builder = new Builder<>();
		consumer.accept(builder);
		return new AttachmentType<>(id, builder.initializer);
	}

	public static final class Builder<A> {
		private Supplier<A> initializer;

		public Builder<A> initializer(Supplier<A> initializer) {
			this.initializer = initializer;
			return this;
		}

		/**
		 * Codecs and predicate are dropped here; Fabric API keeps them for syncing and saving.
		 */
		public Builder<A> syncWith(StreamCodec<A> codec, AttachmentSyncPredicate predicate) {
			return this;
		}

		public Builder<A> persistent(Codec<A> codec) {
			return this;
		}
	}
}
