// Minecraft stand-in.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final List<HolderSet.Named<?>> tags;

	public ClientLevel(HolderSet.Named<?>... tags) {
		super(true);
		this.tags = List.of(tags);
	}

	@SuppressWarnings("unchecked")
	public <T> HolderGetter<T> holderLookup(ResourceKey<Registry<T>> registryKey) {
		// Ignores registryKey, searching only constructor tags; Minecraft searches that registry.
		return tag -> this.tags.stream().filter(named -> named.key().equals(tag)).map(named -> (HolderSet.Named<T>) named).findFirst();
	}
}
