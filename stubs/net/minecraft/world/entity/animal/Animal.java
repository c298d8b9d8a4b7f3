// Minecraft stand-in.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Animal extends LivingEntity {
	protected Animal(EntityType type, Level level) {
		super(type, level);
	}
}
