// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record ConditionalEffect<T>(T effect, Optional<LootItemCondition> requirements) {
	/**
	 * The given codec is ignored, while Minecraft builds on it.
	 */
	public static <T> Codec<ConditionalEffect<T>> codec(Codec<T> codec) {
		return new Codec<>();
	}

	public boolean matches(LootContext context) {
		return this.requirements.map(requirement -> requirement.test(context)).orElse(true);
	}
}
