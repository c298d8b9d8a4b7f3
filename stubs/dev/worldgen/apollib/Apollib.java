// Stand-in for the maker's Apollib library (not fetched): hands out registrars.
package dev.worldgen.apollib;

import dev.worldgen.apollib.registry.ApollibRegistrar;

public final class Apollib {
	public static ApollibRegistrar createRegistrar(String modId) {
		return new ApollibRegistrar(modId);
	}
}
