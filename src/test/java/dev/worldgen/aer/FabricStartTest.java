/*
 * Starts the Fabric host and checks what that does: every mod registry entry exists under the aer
 * namespace, and the default item components have been changed. The checks live in static helpers,
 * separate from the tests that start the host.
 */
package dev.worldgen.aer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.FabricHost;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Weapon;

import org.junit.jupiter.api.Test;

class FabricStartTest {
	/**
	 * Fails on the first name missing from the registry, naming it in the message.
	 */
	static void assertRegistered(Registry<?> registry, List<String> names) {
		for (String name : names) {
			assertTrue(registry.containsKey(AER.id(name)), registry + " lacks aer:" + name);
		}
	}

	static void assertModRegistered() {
		assertRegistered(BuiltInRegistries.ATTRIBUTE, List.of("vertical_fluid_movement_speed", "fire_opacity"));
		assertRegistered(BuiltInRegistries.DATA_COMPONENT_TYPE, List.of("marker"));
		assertRegistered(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE, List.of("prevents_crop_trampling",
			"blocking_disabled_seconds", "projectile_uncertainty", "knockback", "stored_icons"));
		assertRegistered(BuiltInRegistries.ENCHANTMENT_ENTITY_EFFECT_TYPE, List.of("apply_to_nearby_entities"));
		assertRegistered(BuiltInRegistries.LOOT_FUNCTION_TYPE, List.of("enchant"));
		assertRegistered(BuiltInRegistries.LOOT_CONDITION_TYPE, List.of("entity_health"));
	}

	@Test
	void startRegistersEveryEntry() throws Exception {
		// Starting returns the mod id, aer.
		assertEquals("aer", FabricHost.start());
		assertModRegistered();
	}

	static void assertItemDefaults() {
		// Enchanted books stack to 16, while plain books keep 64.
		assertEquals(16, new ItemStack(Items.ENCHANTED_BOOK).get(DataComponents.MAX_STACK_SIZE));
		Item[] items = {Items.TRIDENT, Items.LEATHER_HORSE_ARMOR, Items.COPPER_HORSE_ARMOR, Items.GOLDEN_HORSE_ARMOR, Items.IRON_HORSE_ARMOR,
			Items.DIAMOND_HORSE_ARMOR, Items.NETHERITE_HORSE_ARMOR, Items.GOLDEN_SWORD, Items.GOLDEN_PICKAXE, Items.GOLDEN_AXE, Items.GOLDEN_SHOVEL, Items.GOLDEN_HOE};
		// The two arrays are matched by index, and each stack must also start undamaged.
		int[] durabilities = {500, 32, 48, 48, 48, 96, 144, 120, 120, 120, 120, 120};
		for (int i = 0; i < items.length; i++) {
			ItemStack stack = new ItemStack(items[i]);
			assertEquals(durabilities[i], stack.getMaxDamage(), items[i].getName().getString());
			assertEquals(0, stack.get(DataComponents.DAMAGE));
		}
		assertEquals(new Weapon(2, 1.5F), new ItemStack(Items.MACE).get(DataComponents.WEAPON));
		assertEquals(new Weapon(1, 1.5F), new ItemStack(Items.IRON_AXE).get(DataComponents.WEAPON));
		assertEquals(new Weapon(1, 1.5F), new ItemStack(Items.GOLDEN_AXE).get(DataComponents.WEAPON));
		// A sword not in the list keeps maximum damage 100 and gets no weapon component.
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
