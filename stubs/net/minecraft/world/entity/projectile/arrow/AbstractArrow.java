// Minecraft stand-in.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	private ItemStack firedFromWeapon;
	private boolean inGround;
	protected int inGroundTime;

	protected AbstractArrow(EntityType type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType type, Level level, ItemStack firedFromWeapon) {
		this(type, level);
		this.firedFromWeapon = firedFromWeapon;
	}

	@Override
	public ItemStack getWeaponItem() {
		return this.firedFromWeapon;
	}

	/**
	 * Unlike Minecraft, this tick applies no gravity or drag and only checks whether the end block
	 * is air, not the block shapes along the path.
	 */
	@Override
	public void tick() {
		super.tick();
		if (this.inGround) {
			this.inGroundTime++;
			return;
		}
		Vec3 from = this.position();
		Vec3 to = from.add(this.getDeltaMovement());
		for (Entity entity : this.level().getEntities(this, new AABB(from, to).inflate(0.5))) {
			if (this.canHitEntity(entity)) {
				this.onHitEntity(new EntityHitResult(entity));
			}
		}
		BlockPos pos = BlockPos.containing(to);
		if (this.level().getBlockState(pos).isAir()) {
			this.setPos(to);
		} else {
			this.onHitBlock(new BlockHitResult(to, pos));
		}
	}

	@Override
	protected void onHitBlock(BlockHitResult result) {
		this.inGround = true;
		this.setDeltaMovement(Vec3.ZERO);
		this.setPos(result.getLocation());
	}

	protected void leaveGround() {
		this.inGround = false;
	}
}
