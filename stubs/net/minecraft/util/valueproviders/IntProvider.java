// Minecraft stand-in.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public interface IntProvider {
	int sample(RandomSource random);
}
