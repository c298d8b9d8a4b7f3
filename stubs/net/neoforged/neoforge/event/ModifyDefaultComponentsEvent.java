// Stand-in for NeoForge's ModifyDefaultComponentsEvent, posted by NeoForgeHost on the mod bus.
package net.neoforged.neoforge.event;

import java.util.function.BiPredicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

/**
 * Applies modifiers directly to item defaults, passing null wherever a lookup provider is
 * expected.
 */
public class ModifyDefaultComponentsEvent extends Event {
	public void modify(Item item, Modifier modifier) {
		item.modifyDefaultComponents(builder -> modifier.modify(builder, null, item));
	}

	public void modifyMatching(BiPredicate<Item, HolderLookup.Provider> predicate, Modifier modifier) {
		for (Item item : BuiltInRegistries.ITEM) {
			if (predicate.test(item, null)) {
				this.modify(item, modifier);
			}
		}
	}

	public interface Modifier {
		void modify(DataComponentMap.Builder builder, HolderLookup.Provider provider, Item item);
	}
}
