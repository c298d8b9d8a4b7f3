// Minecraft stand-in.
package net.minecraft.util;

public final class StringUtil {
	public static boolean isBlank(String string) {
		return string == null || string.isBlank();
	}
}
