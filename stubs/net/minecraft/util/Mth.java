// Minecraft stand-in.
package net.minecraft.util;

public final class Mth {
	public static int ceil(float value) {
		return (int) Math.ceil(value);
	}

	public static int nextInt(RandomSource random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}
}
