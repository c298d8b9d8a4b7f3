// Minecraft stand-in.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.Codec;

import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootContext {
	private final RandomSource random;
	private final Map<ContextKey<?>, Object> params;

	public LootContext(RandomSource random, Map<ContextKey<?>, Object> params) {
		this.random = random;
		this.params = params;
	}

	public RandomSource getRandom() {
		return this.random;
	}

	@SuppressWarnings("unchecked")
	public <T> T getOptionalParameter(ContextKey<T> key) {
		return (T) this.params.get(key);
	}

	public enum EntityTarget {
		THIS(LootContextParams.THIS_ENTITY),
		ATTACKER(LootContextParams.ATTACKING_ENTITY);

		public static final Codec<EntityTarget> CODEC = new Codec<>();
		private final ContextKey<? extends Entity> param;

		EntityTarget(ContextKey<? extends Entity> param) {
			this.param = param;
		}

		public ContextKey<? extends Entity> contextParam() {
			return this.param;
		}
	}
}
