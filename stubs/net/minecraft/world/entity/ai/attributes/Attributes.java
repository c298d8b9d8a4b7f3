// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
	/**
	 * A direct holder with no registry key, while Minecraft's is a registered reference.
	 */
	public static final Holder<Attribute> OXYGEN_BONUS = Holder.direct(new RangedAttribute("attribute.name.oxygen_bonus", 0.0, 0.0, 1024.0));
}
