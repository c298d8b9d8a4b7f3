// Minecraft stand-in.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.enchantment.Enchantment;

public final class EnchantmentTags {
	public static final TagKey<Enchantment> CURSE = create("curse");
	public static final TagKey<Enchantment> TREASURE = create("treasure");
	public static final TagKey<Enchantment> TOOLTIP_ORDER = create("tooltip_order");

	private static TagKey<Enchantment> create(String path) {
		return TagKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("minecraft", path));
	}
}
