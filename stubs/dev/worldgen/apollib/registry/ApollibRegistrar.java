// Stand-in for Apollib's registrar: queues entries, then registers them all under modId:name.
package dev.worldgen.apollib.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public final class ApollibRegistrar {
	private final String modId;
	private final List<Runnable> queued = new ArrayList<>();

	public ApollibRegistrar(String modId) {
		this.modId = modId;
	}

	public <T, V extends T> V register(Registry<T> registry, String name, V value) {
		this.queued.add(() -> registry.register(Identifier.fromNamespaceAndPath(this.modId, name), value));
		return value;
	}

	public void registerAll() {
		this.queued.forEach(Runnable::run);
		this.queued.clear();
	}
}
