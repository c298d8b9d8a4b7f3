// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class Entity {
	protected final RandomSource random = RandomSource.create();
	private final EntityType type;
	private final Level level;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private int remainingFireTicks;

	public Entity(EntityType type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType getType() {
		return this.type;
	}

	public Level level() {
		return this.level;
	}

	public RandomSource getRandom() {
		return this.random;
	}

	public Vec3 position() {
		return this.position;
	}

	public double getX() {
		return this.position.x();
	}

	public double getZ() {
		return this.position.z();
	}

	public void setPos(Vec3 position) {
		this.position = position;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(this.position);
	}

	public Vec3 getDeltaMovement() {
		return this.deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	/**
	 * Always true for a plain entity, since this stub has no removal; Minecraft answers false once
	 * the entity is removed.
	 */
	public boolean isAlive() {
		return true;
	}

	/**
	 * Reads the block at the position on each call, while Minecraft uses a flag set during the
	 * tick from fluid contact.
	 */
	public boolean isInWater() {
		return this.level.getBlockState(this.blockPosition()).is(Blocks.WATER);
	}

	public boolean isOnFire() {
		return this.remainingFireTicks > 0;
	}

	public void setRemainingFireTicks(int remainingFireTicks) {
		this.remainingFireTicks = remainingFireTicks;
	}

	public void tick() {
	}

	public ItemStack getWeaponItem() {
		return null;
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) this.attachments.computeIfAbsent(type, key -> type.defaultValueSupplier().get());
	}

	public <T> void setData(AttachmentType<T> type, T data) {
		this.attachments.put(type, data);
	}
}
