// Minecraft stand-in.
package net.minecraft.world.level.storage.loot.functions;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
	protected final List<LootItemCondition> predicates;

	protected LootItemConditionalFunction(List<LootItemCondition> predicates) {
		this.predicates = predicates;
	}

	protected static <T extends LootItemConditionalFunction> RecordCodecBuilder.P1<T, List<LootItemCondition>> commonFields(RecordCodecBuilder.Instance<T> instance) {
		return instance.group(LootItemCondition.CODEC.listOf().fieldOf("conditions").forGetter(function -> function.predicates));
	}

	@Override
	public final ItemStack apply(ItemStack stack, LootContext context) {
		return this.predicates.stream().allMatch(predicate -> predicate.test(context)) ? this.run(stack, context) : stack;
	}

	protected abstract ItemStack run(ItemStack stack, LootContext context);

	public abstract MapCodec<? extends LootItemConditionalFunction> codec();
}
