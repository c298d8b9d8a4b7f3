// Stand-in for Fabric API's DefaultItemComponentEvents; the host fires MODIFY over every item.
package net.fabricmc.fabric.api.item.v1;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.item.Item;

public final class DefaultItemComponentEvents {
	public static final Event<ModifyCallback> MODIFY = new Event<>(listeners -> context -> listeners.forEach(listener -> listener.modify(context)));

	public interface ModifyCallback {
		void modify(ModifyContext context);
	}

	/**
	 * Lacks the overload Fabric API offers for a collection of items.
	 */
	public interface ModifyContext {
		void modify(Predicate<Item> itemPredicate, BiConsumer<DataComponentMap.Builder, Item> builderConsumer);

		default void modify(Item item, Consumer<DataComponentMap.Builder> builderConsumer) {
			this.modify(item::equals, (builder, matched) -> builderConsumer.accept(builder));
		}
	}
}
