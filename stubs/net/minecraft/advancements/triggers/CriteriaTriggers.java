// Minecraft stand-in.
package net.minecraft.advancements.triggers;

public final class CriteriaTriggers {
	/**
	 * Only this trigger exists here.
	 */
	public static final KilledByArrowTrigger KILLED_BY_ARROW = new KilledByArrowTrigger();
}
