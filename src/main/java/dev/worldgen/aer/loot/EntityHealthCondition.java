/*
 * Loot condition that passes when the chosen context entity is a living entity whose current
 * health lies inside an inclusive float range. A missing entity or one that is not living makes it
 * fail.
 */
package dev.worldgen.aer.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.InclusiveRange;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record EntityHealthCondition(LootContext.EntityTarget target, InclusiveRange<Float> health) implements LootItemCondition {
    public static final MapCodec<EntityHealthCondition> CODEC = RecordCodecBuilder.mapCodec(
        instance -> instance.group(
                LootContext.EntityTarget.CODEC.fieldOf("entity").forGetter(EntityHealthCondition::target),
                InclusiveRange.codec(Codec.FLOAT).fieldOf("health").forGetter(EntityHealthCondition::health)
            )
            .apply(instance, EntityHealthCondition::new)
    );

    @Override
    public boolean test(final LootContext lootContext) {
        final Entity entity = lootContext.getOptionalParameter(this.target.contextParam());
        // A missing parameter gives null and fails the instanceof test; the range is inclusive, so
        // for a range 0 to 10 a health of 10 passes and 10.5 fails.
        return entity instanceof LivingEntity livingEntity && this.health.isValueInRange(livingEntity.getHealth());
    }

    @Override
    public MapCodec<? extends LootItemCondition> codec() {
        return CODEC;
    }
}
