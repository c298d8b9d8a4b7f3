package dev.worldgen.aer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.FabricHost;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;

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
}
