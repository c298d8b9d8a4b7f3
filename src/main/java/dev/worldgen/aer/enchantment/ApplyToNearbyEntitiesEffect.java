/*
 * An enchantment entity effect that applies a wrapped effect to the other entities inside a box
 * around the effect's position. The box's half-widths come from two level-based radii, and a flag
 * can limit it to entities of the same type as the original target. The codec lets the whole
 * effect, including the nested one, be read from data.
 */
package dev.worldgen.aer.enchantment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record ApplyToNearbyEntitiesEffect(
    EnchantmentEntityEffect effect,
    LevelBasedValue horizontalRadius,
    LevelBasedValue verticalRadius,
    boolean mustMatchTargetType
) implements EnchantmentEntityEffect {
    public static final MapCodec<ApplyToNearbyEntitiesEffect> CODEC = RecordCodecBuilder.mapCodec(
        builder -> builder.group(
                EnchantmentEntityEffect.CODEC.fieldOf("effect").forGetter(ApplyToNearbyEntitiesEffect::effect),
                LevelBasedValue.CODEC.fieldOf("horizontal_radius").forGetter(ApplyToNearbyEntitiesEffect::horizontalRadius),
                LevelBasedValue.CODEC.fieldOf("vertical_radius").forGetter(ApplyToNearbyEntitiesEffect::verticalRadius),
                Codec.BOOL.fieldOf("must_match_target_type").forGetter(ApplyToNearbyEntitiesEffect::mustMatchTargetType)
            )
            .apply(builder, ApplyToNearbyEntitiesEffect::new)
    );

    @Override
    public void apply(
        final ServerLevel serverLevel,
        final int level,
        final EnchantedItemInUse item,
        final Entity entity,
        final Vec3 position
    ) {
        // Both radii are worked out from the enchantment level, so higher levels can reach
        // further.
        final float horizontalRadius = this.horizontalRadius.calculate(level);
        final float verticalRadius = this.verticalRadius.calculate(level);
        // AABB.ofSize takes full widths, so each radius is doubled; a horizontal radius of 3 gives
        // a box 6 wide that reaches 3 blocks each way from the position.
        final AABB box = AABB.ofSize(position, horizontalRadius * 2.0f, verticalRadius * 2.0f, horizontalRadius * 2.0f);
        // The original entity is passed as the excluded entity, so it is not hit a second time.
        final List<Entity> list = serverLevel.getEntities(entity, box);

        for (final Entity nearbyEntity : list) {
            // When the flag is set, only entities whose type equals the original's get the effect,
            // for example other zombies around a zombie.
            if (!this.mustMatchTargetType || nearbyEntity.getType().equals(entity.getType())) {
                // The nested effect gets the original position, not each nearby entity's own
                // position.
                this.effect.apply(serverLevel, level, item, nearbyEntity, position);
            }
        }
    }

    @Override
    public MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }
}
