// Minecraft stand-in.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;

public final class IntProviders {
	public static final Codec<IntProvider> CODEC = new Codec<>();
}
