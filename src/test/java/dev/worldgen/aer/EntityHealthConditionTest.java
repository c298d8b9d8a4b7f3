package dev.worldgen.aer;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.worldgen.aer.loot.EntityHealthCondition;

import host.FabricHost;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.InclusiveRange;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

import org.junit.jupiter.api.Test;

class EntityHealthConditionTest {
	private static boolean test(LootContext.EntityTarget target, Entity entity) {
		LootContext context = new LootContext(RandomSource.create(), entity == null ? Map.of() : Map.of(LootContextParams.THIS_ENTITY, entity));
		return new EntityHealthCondition(target, new InclusiveRange<>(5.0F, 10.0F)).test(context);
	}

	private static LivingEntity withHealth(float health) {
		LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, new ServerLevel()) {
		};
		zombie.setHealth(health);
		return zombie;
	}

	@Test
	void passesWhenTheChosenLivingEntitysHealthIsInsideTheInclusiveRange() throws Exception {
		FabricHost.start();
		assertTrue(test(LootContext.EntityTarget.THIS, withHealth(10.0F)));
		assertTrue(test(LootContext.EntityTarget.THIS, withHealth(5.0F)));
		assertFalse(test(LootContext.EntityTarget.THIS, withHealth(10.5F)));
		assertFalse(test(LootContext.EntityTarget.THIS, withHealth(4.9F)));
	}

	@Test
	void failsForANonLivingOrMissingEntity() {
		assertFalse(test(LootContext.EntityTarget.THIS, new Entity(EntityType.ZOMBIE, new ServerLevel()) {
		}));
		assertFalse(test(LootContext.EntityTarget.THIS, null));
		assertFalse(test(LootContext.EntityTarget.ATTACKER, withHealth(7.0F)));
	}
}
