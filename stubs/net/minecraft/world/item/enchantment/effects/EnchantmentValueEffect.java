// Minecraft stand-in.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.Codec;

import net.minecraft.util.RandomSource;

public interface EnchantmentValueEffect {
	Codec<EnchantmentValueEffect> CODEC = new Codec<>();

	float process(int enchantmentLevel, RandomSource random, float value);
}
