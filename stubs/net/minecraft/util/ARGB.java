// Minecraft stand-in.
package net.minecraft.util;

public final class ARGB {
	public static int color(int red, int green, int blue) {
		return 0xFF000000 | red << 16 | green << 8 | blue;
	}

	public static int color(float alpha, int rgb) {
		return Math.round(alpha * 255.0F) << 24 | rgb & 0xFFFFFF;
	}
}
