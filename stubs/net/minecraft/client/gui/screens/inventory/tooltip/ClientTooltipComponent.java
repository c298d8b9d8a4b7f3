// Minecraft stand-in. Loaders add their tooltip factories to FACTORIES.
package net.minecraft.client.gui.screens.inventory.tooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {
	List<Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new ArrayList<>();

	/**
	 * Only the registered factories are tried here, so with an empty FACTORIES list every
	 * component throws; Minecraft itself handles its own tooltip types such as bundle contents.
	 */
	static ClientTooltipComponent create(TooltipComponent component) {
		for (Function<TooltipComponent, ClientTooltipComponent> factory : FACTORIES) {
			ClientTooltipComponent created = factory.apply(component);
			if (created != null) {
				return created;
			}
		}
		throw new IllegalArgumentException("Unknown TooltipComponent " + component);
	}

	int getHeight(Font font);

	int getWidth(Font font);

	default void extractText(GuiGraphicsExtractor guiGraphics, Font font, int x, int y) {
	}

	default void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor guiGraphics) {
	}
}
