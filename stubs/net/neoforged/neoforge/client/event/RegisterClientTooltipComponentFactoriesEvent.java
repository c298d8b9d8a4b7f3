// Stand-in for NeoForge's RegisterClientTooltipComponentFactoriesEvent, posted by NeoForgeHost.
package net.neoforged.neoforge.client.event;

import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.bus.api.Event;

/**
 * Appends each factory straight to a shared list, returning null for other tooltip types.
 */
public class RegisterClientTooltipComponentFactoriesEvent extends Event {
	public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
		ClientTooltipComponent.FACTORIES.add(data -> type.isInstance(data) ? factory.apply(type.cast(data)) : null);
	}
}
