// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.List;

public enum EquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD, BODY;

	public static final List<EquipmentSlot> VALUES = List.of(values());
}
