// Minecraft stand-in.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
	Optional<HolderSet.Named<T>> get(TagKey<T> tag);
}
