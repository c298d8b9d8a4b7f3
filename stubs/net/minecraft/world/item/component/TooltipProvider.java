// Minecraft stand-in.
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;

public interface TooltipProvider {
	void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltipAdder, TooltipFlag flag);
}
