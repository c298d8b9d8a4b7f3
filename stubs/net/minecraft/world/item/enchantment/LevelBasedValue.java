// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;

public interface LevelBasedValue {
	Codec<LevelBasedValue> CODEC = new Codec<>();

	float calculate(int level);
}
