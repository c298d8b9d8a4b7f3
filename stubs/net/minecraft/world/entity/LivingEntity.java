// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<Attribute>, AttributeInstance> attributes;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health = 20.0F;
	protected int autoSpinAttackTicks;

	protected LivingEntity(EntityType type, Level level) {
		super(type, level);
		this.attributes = createLivingAttributes().build().createInstances();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		// Only oxygen bonus is added, so getAttribute gives null for any other attribute;
		// Minecraft adds many living attributes.
		return AttributeSupplier.builder().add(Attributes.OXYGEN_BONUS);
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return this.attributes.get(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return this.getAttribute(attribute).getValue();
	}

	public float getHealth() {
		return this.health;
	}

	public void setHealth(float health) {
		// No clamp here, while Minecraft keeps health between 0 and the max-health attribute.
		this.health = health;
	}

	@Override
	public boolean isAlive() {
		return super.isAlive() && this.health > 0.0F;
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return this.equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		this.equipment.put(slot, stack);
	}

	public ItemStack getBodyArmorItem() {
		return this.getItemBySlot(EquipmentSlot.BODY);
	}

	@Override
	public ItemStack getWeaponItem() {
		return this.getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public float getSecondsToDisableBlocking() {
		Weapon weapon = this.getWeaponItem().get(DataComponents.WEAPON);
		return weapon != null ? weapon.disableBlockingForSeconds() : 0.0F;
	}

	public void goDownInWater() {
		this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.04F, 0.0));
	}

	public void jumpInLiquid() {
		this.setDeltaMovement(this.getDeltaMovement().add(0.0, 0.04F, 0.0));
	}

	public int increaseAirSupply(int currentAir) {
		// No cap here, while Minecraft limits the result to the maximum air supply.
		return currentAir + 4;
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Skips the invulnerability checks and damage reductions that Minecraft applies, and
		// always returns true.
		this.actuallyHurt(level, source, amount);
		Entity attacker = source.getEntity();
		if (attacker != null) {
			this.knockback(0.4F, attacker.getX() - this.getX(), attacker.getZ() - this.getZ());
		}
		return true;
	}

	protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
		this.setHealth(this.getHealth() - amount);
	}

	public void knockback(double power, double x, double z) {
		if (power > 0.0) {
			this.setDeltaMovement(this.getDeltaMovement().subtract(new Vec3(x, 0.0, z).normalize().scale(power)));
		}
	}
}
