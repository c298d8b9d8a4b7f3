// Minecraft stand-in.
package net.minecraft.world.level.storage.loot;

import java.util.List;
import java.util.function.Function;

import net.minecraft.util.context.ContextKeySet;

public interface Validatable {
	static <T> Function<List<T>, List<T>> listValidatorForContext(ContextKeySet contextKeySet) {
		// Passes lists through without validating them.
		return list -> list;
	}
}
