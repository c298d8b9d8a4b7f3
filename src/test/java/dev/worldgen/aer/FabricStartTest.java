package dev.worldgen.aer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.FabricHost;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Weapon;

import org.junit.jupiter.api.Test;

class FabricStartTest {
	static final List<String> ATTRIBUTES = List.of("vertical_fluid_movement_speed", "fire_opacity");
	static final List<String> EFFECT_COMPONENTS = List.of("prevents_crop_trampling", "blocking_disabled_seconds",
		"projectile_uncertainty", "knockback", "stored_icons");

	static void assertRegistered(Registry<?> registry, List<String> names) {
		for (String name : names) {
			assertTrue(registry.containsKey(AER.id(name)), registry + " lacks aer:" + name);
		}
	}

	static void assertModRegistered() {
		assertRegistered(BuiltInRegistries.ATTRIBUTE, ATTRIBUTES);
		assertRegistered(BuiltInRegistries.DATA_COMPONENT_TYPE, List.of("marker"));
		assertRegistered(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE, EFFECT_COMPONENTS);
		assertRegistered(BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE, List.of("apply_to_nearby_entities"));
		assertRegistered(BuiltInRegistries.LOOT_FUNCTION_TYPE, List.of("enchant"));
		assertRegistered(BuiltInRegistries.LOOT_CONDITION_TYPE, List.of("entity_health"));
	}

	@Test
	void startRegistersEveryEntryWithANamedAttribute() throws Exception {
		assertEquals("aer", FabricHost.start());
		assertModRegistered();
		JsonObject lang = JsonParser.parseReader(new InputStreamReader(
			ClassLoader.getSystemResourceAsStream("assets/aer/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		for (String name : ATTRIBUTES) {
			Attribute attribute = BuiltInRegistries.ATTRIBUTE.getValue(AER.id(name));
			assertTrue(lang.has(attribute.getDescriptionId()), attribute.getDescriptionId());
		}
	}

	static void assertItemDefaults() {
		assertEquals(16, new ItemStack(Items.ENCHANTED_BOOK).get(DataComponents.MAX_STACK_SIZE));
		Map.ofEntries(Map.entry(Items.TRIDENT, 500), Map.entry(Items.LEATHER_HORSE_ARMOR, 32), Map.entry(Items.COPPER_HORSE_ARMOR, 48),
			Map.entry(Items.GOLDEN_HORSE_ARMOR, 48), Map.entry(Items.IRON_HORSE_ARMOR, 48), Map.entry(Items.DIAMOND_HORSE_ARMOR, 96),
			Map.entry(Items.NETHERITE_HORSE_ARMOR, 144), Map.entry(Items.GOLDEN_SWORD, 120), Map.entry(Items.GOLDEN_PICKAXE, 120),
			Map.entry(Items.GOLDEN_AXE, 120), Map.entry(Items.GOLDEN_SHOVEL, 120), Map.entry(Items.GOLDEN_HOE, 120)
		).forEach((item, durability) -> {
			ItemStack stack = new ItemStack(item);
			assertEquals(durability, stack.getMaxDamage(), item.getName().getString());
			assertEquals(0, stack.get(DataComponents.DAMAGE));
		});
		assertEquals(new Weapon(2, 1.5F), new ItemStack(Items.MACE).get(DataComponents.WEAPON));
		assertEquals(new Weapon(1, 1.5F), new ItemStack(Items.IRON_AXE).get(DataComponents.WEAPON));
		assertEquals(new Weapon(1, 1.5F), new ItemStack(Items.GOLDEN_AXE).get(DataComponents.WEAPON));
		ItemStack unlisted = new ItemStack(Items.DIAMOND_SWORD);
		assertEquals(100, unlisted.getMaxDamage());
		assertNull(unlisted.get(DataComponents.WEAPON));
		assertEquals(64, new ItemStack(Items.BOOK).get(DataComponents.MAX_STACK_SIZE));
	}

	@Test
	void startChangesTheDefaultItemComponents() throws Exception {
		FabricHost.start();
		assertItemDefaults();
	}
}
