/*
 * Checks entity behaviour in a server level: vertical swimming speed, air refill, frosted ice melt
 * timing, trident pass-through and return, arrow kill triggers, horse armour damage and the
 * ticks-since-in-water counter. Zombies are anonymous living entities placed on the x axis with a
 * set health and added to the level so that tridents can hit them.
 */
package dev.worldgen.aer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.worldgen.aer.registry.AERAttributes;

import host.FabricHost;

import java.util.List;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityChangesTest {
	private final ServerLevel level = new ServerLevel();

	@BeforeAll
	static void start() throws Exception {
		FabricHost.start();
	}

	private LivingEntity zombie(double x, float health) {
		LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, this.level) {
		};
		zombie.setPos(new Vec3(x, 0.0, 0.0));
		zombie.setHealth(health);
		this.level.addFreshEntity(zombie);
		return zombie;
	}

	@Test
	void verticalFluidMovementFollowsTheAttribute() {
		LivingEntity zombie = this.zombie(0.0, 20.0F);
		zombie.setDeltaMovement(new Vec3(1.0, 0.0, 2.0));
		zombie.goDownInWater();
		// Without a set attribute the entity sinks by 0.04, and x and z are left untouched.
		assertEquals(new Vec3(1.0, -0.04, 2.0), zombie.getDeltaMovement());
		zombie.getAttribute(AERAttributes.VERTICAL_FLUID_MOVEMENT_SPEED).setBaseValue(0.1);
		// At 0.1 each jump adds 0.1, so two jumps take -0.04 to 0.16.
		zombie.jumpInLiquid();
		zombie.jumpInLiquid();
		assertEquals(new Vec3(1.0, 0.16, 2.0), zombie.getDeltaMovement());
	}

	@Test
	void airSupplyRisesByTheTruncatedOxygenBonusTwice() {
		LivingEntity zombie = this.zombie(0.0, 20.0F);
		// With no bonus the supply rises by 4; a bonus of 1.7 counts as 1 and is added twice, so
		// 10 becomes 16.
		assertEquals(4, zombie.increaseAirSupply(0));
		zombie.getAttribute(Attributes.OXYGEN_BONUS).setBaseValue(1.7);
		assertEquals(16, zombie.increaseAirSupply(10));
	}

	@Test
	void frostedIceMeltsAThirdAsLate() {
		BlockPos pos = new BlockPos(0, 0, 0);
		this.level.setBlockAndUpdate(pos, Blocks.FROSTED_ICE.defaultBlockState());
		long firstMelt = this.level.getBlockTicks().getFirst().triggerTick();
		assertTrue(firstMelt >= 20 && firstMelt <= 40, "first melt " + firstMelt);
		// Draws starting with 2 reschedule the ice, and the second draws, 7 and 0, give delays of
		// 13 and 6.
		Blocks.FROSTED_ICE.tick(Blocks.FROSTED_ICE.defaultBlockState(), this.level, pos, Fixtures.sequence(2, 7));
		Blocks.FROSTED_ICE.tick(Blocks.FROSTED_ICE.defaultBlockState(), this.level, pos, Fixtures.sequence(2, 0));
		// Entry 0 is the tick scheduled on placement, so the two reschedules are entries 1 and 2.
		assertEquals(List.of(13L, 6L), this.level.getBlockTicks().subList(1, 3).stream().map(tick -> tick.triggerTick()).toList());
		// A draw of 0 melts the ice to water.
		Blocks.FROSTED_ICE.tick(Blocks.FROSTED_ICE.defaultBlockState(), this.level, pos, Fixtures.sequence(0));
		assertEquals(Blocks.WATER, this.level.getBlockState(pos).getBlock());
	}

	@Test
	void tridentsPassThroughStrikeOncePerFlightAndReturnSoonAfterLanding() {
		ServerPlayer owner = new ServerPlayer(this.level);
		owner.setPos(new Vec3(-5.0, 0.0, 0.0));
		LivingEntity zombie = this.zombie(1.0, 20.0F);
		this.level.setBlockAndUpdate(new BlockPos(3, 0, 0), Blocks.DIRT.defaultBlockState());
		// The dirt block at x 3 stops the trident, which then returns towards the owner at x -5.
		ThrownTrident trident = new ThrownTrident(this.level, owner, new ItemStack(Items.TRIDENT));
		trident.setDeltaMovement(new Vec3(1.0, 0.0, 0.0));
		trident.tick();
		trident.tick();
		// Two ticks reach the zombie at x 1 and deal 8 damage out of 20, while the motion is
		// unchanged because the trident passes through.
		assertEquals(12.0F, zombie.getHealth());
		assertEquals(new Vec3(1.0, 0.0, 0.0), trident.getDeltaMovement());
		for (int i = 0; i < 4; i++) {
			trident.tick();
		}
		// Four more ticks land it and turn it back.
		assertEquals(new Vec3(-1.0, 0.0, 0.0), trident.getDeltaMovement());
		trident.tick();
		// On the way back it strikes the zombie once more, from 12 down to 4.
		assertEquals(4.0F, zombie.getHealth());
	}

	@Test
	void aPlayersTridentTriggersTheKillWithEveryVictimOfTheFlight() {
		ServerPlayer owner = new ServerPlayer(this.level);
		List<LivingEntity> victims = List.of(this.zombie(1.0, 5.0F), this.zombie(3.0, 5.0F));
		ThrownTrident trident = new ThrownTrident(this.level, owner, new ItemStack(Items.TRIDENT));
		trident.setDeltaMovement(new Vec3(1.0, 0.0, 0.0));
		for (int i = 0; i < 3; i++) {
			trident.tick();
		}
		// Both zombies, killed in one flight, are reported together in the order they were hit.
		assertEquals(victims, CriteriaTriggers.KILLED_BY_ARROW.lastVictims());
	}

	@Test
	void aHurtHorsesArmourLosesTheRoundedUpDamageFirst() {
		AbstractHorse horse = new AbstractHorse(EntityType.HORSE, this.level) {
		};
		ItemStack armour = new ItemStack(Items.IRON_HORSE_ARMOR);
		horse.setItemSlot(EquipmentSlot.BODY, armour);
		horse.hurtServer(this.level, new DamageSource(null, null), 2.5F);
		// 2.5 damage costs the armour 3 durability, while the horse's health still drops by the
		// full 2.5 from 20.
		assertEquals(3, armour.getDamageValue());
		assertEquals(17.5F, horse.getHealth());
	}

	/**
	 * A fresh player starts at 7; one tick in water resets the count to 0, and each dry tick after
	 * that adds one, up to a cap of 7.
	 */
	static void assertTicksSinceInWater(Player player) {
		assertEquals(7, AER.getTicksSinceInWater(player));
		player.level().setBlockAndUpdate(player.blockPosition(), Blocks.WATER.defaultBlockState());
		player.tick();
		assertEquals(0, AER.getTicksSinceInWater(player));
		player.level().setBlockAndUpdate(player.blockPosition(), Blocks.AIR.defaultBlockState());
		for (int tick = 1; tick <= 9; tick++) {
			player.tick();
			assertEquals(Math.min(tick, 7), AER.getTicksSinceInWater(player));
		}
	}

	@Test
	void aPlayersTicksSinceInWaterResetInWaterAndRiseToSeven() {
		assertTicksSinceInWater(new Player(this.level));
	}
}
