// Stand-in for Fabric Loader: runs the main then client entry points of fabric.mod.json, then fires the item component event.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.spongepowered.asm.mixin.MixinEnvironment;

public final class FabricHost {
	private static String modId;

	public static synchronized String start() throws Exception {
		if (modId == null) {
			JsonObject mod;
			// Reads one fabric.mod.json from the classpath; Fabric Loader reads each mod's.
			try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
				mod = JsonParser.parseReader(reader).getAsJsonObject();
			}
			modId = mod.get("id").getAsString();
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			// Client entry points run right after the main ones in the same process; Fabric Loader
			// runs them only on a client.
			for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
				((ModInitializer) create(entrypoint)).onInitialize();
			}
			for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
				((ClientModInitializer) create(entrypoint)).onInitializeClient();
			}
			DefaultItemComponentEvents.MODIFY.invoker().modify((predicate, modifier) -> {
				for (Item item : BuiltInRegistries.ITEM) {
					if (predicate.test(item)) {
						item.modifyDefaultComponents(builder -> modifier.accept(builder, item));
					}
				}
			});
			ClientTooltipComponent.FACTORIES.add(data -> TooltipComponentCallback.EVENT.invoker().getComponent(data));
			MixinEnvironment.getCurrentEnvironment().audit();
		}
		return modId;
	}

	private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
		return Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
	}

	static void printRegistrations(String modId) {
		for (Registry<?> registry : List.of(BuiltInRegistries.ATTRIBUTE, BuiltInRegistries.DATA_COMPONENT_TYPE,
			BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE, BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE,
			BuiltInRegistries.LOOT_FUNCTION_TYPE, BuiltInRegistries.LOOT_CONDITION_TYPE, NeoForgeRegistries.ATTACHMENT_TYPES)) {
			registry.keySet().stream().filter(id -> id.namespace().equals(modId)).forEach(id -> System.out.println(registry + " <- " + id));
		}
	}

	public static void main(String[] args) throws Exception {
		printRegistrations(start());
	}
}
