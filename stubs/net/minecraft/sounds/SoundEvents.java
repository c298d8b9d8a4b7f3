// Minecraft stand-in.
package net.minecraft.sounds;

public final class SoundEvents {
	public static final SoundEvent TRIDENT_HIT = new SoundEvent();
}
