/*
 * Replaces the anvil's result computation. The head injection into createResult builds the output
 * from both input slots and writes the shadowed cost, repairItemCountCost and onlyRenaming fields.
 * It cancels on every path, so the vanilla body never runs. Material repair, same-item durability
 * merging and enchantment merging each feed the output, while cost comes only from enchantment
 * levels gained. mayPickup is changed so a zero-cost result can be taken, and onTake shrinks the
 * second input instead of emptying it.
 */
package dev.worldgen.aer.mixin.anvil;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.StringUtil;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin extends ItemCombinerMenu {
	@Shadow
	@Final
	private DataSlot cost;

	@Shadow
	private String itemName;

	@Shadow
	private int repairItemCountCost;

	@Shadow
	private boolean onlyRenaming;

	public AnvilMenuMixin() {
		super(null, 0, null, null, null);
	}

	/**
	 * The cost check's comparison with zero in mayPickup becomes one with -1, so a result of cost 0
	 * can be taken; the level check stays.
	 */
	@ModifyConstant(method = "mayPickup", constant = @Constant(intValue = 0, ordinal = 0, expandZeroConditions = Constant.Condition.GREATER_THAN_ZERO))
	private int allow0XpPickup(int constant) {
		return -1;
	}

	@Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
	public void createResult(CallbackInfo ci) {
		ItemStack stackA = this.inputSlots.getItem(0);
		ItemStack stackB = this.inputSlots.getItem(1);
		this.onlyRenaming = false;
		this.cost.set(1);
		if (stackA.isEmpty() || !EnchantmentHelper.canStoreEnchantments(stackA)) {
			this.emptyOutput();
			ci.cancel();
			return;
		}
		ItemStack output = stackA.copy();
		// Mutable copy of the first stack's enchantments; the merge loop updates it, and it is
		// written back onto the output near the end.
		ItemEnchantments.Mutable outputEnchantments = new ItemEnchantments.Mutable(EnchantmentHelper.getEnchantmentsForCrafting(output));
		int cost = 0;
		this.repairItemCountCost = 0;

		if (!stackB.isEmpty()) {
			boolean storedEnchantmentsToApply = stackB.has(DataComponents.STORED_ENCHANTMENTS);
			if (output.isDamageableItem() && stackA.isValidRepairItem(stackB)) {
				// Each material item restores the smaller of current damage and a quarter of max
				// durability: with max 100, damage 70 and enough material, damage goes 70 to 45 to
				// 20 to 0 and 3 items are used.
				int repairAmount = Math.min(output.getDamageValue(), output.getMaxDamage() / 4);
				// An undamaged item, or one whose max durability is below 4, would gain nothing,
				// so there is no result.
				if (repairAmount <= 0) {
					this.emptyOutput();
					ci.cancel();
					return;
				}

				int repairItemCount = 0;


				while (repairAmount > 0 && repairItemCount < stackB.getCount()) {
					output.setDamageValue(output.getDamageValue() - repairAmount);

					repairAmount = Math.min(output.getDamageValue(), output.getMaxDamage() / 4);
					++repairItemCount;
				}

				this.repairItemCountCost = repairItemCount;
			} else {
				if (!storedEnchantmentsToApply && (!output.is(stackB.getItem()) || !output.isDamageableItem())) {
					this.emptyOutput();
					ci.cancel();
					return;
				}

				if (output.isDamageableItem() && !storedEnchantmentsToApply) {
					// The merged damage is applied only when it is lower, so combining never wears
					// the item further.
					int modifiedDamage = getModifiedDamage(stackA, stackB, output);
					if (modifiedDamage < output.getDamageValue()) output.setDamageValue(modifiedDamage);
				}

				ItemEnchantments bEnchantments = EnchantmentHelper.getEnchantmentsForCrafting(stackB);
				if (!bEnchantments.isEmpty()) {
					boolean anyIncompatibilities = false;

					for (Object2IntMap.Entry<Holder<Enchantment>> enchantmentEntry : bEnchantments.entrySet()) {
						Holder<Enchantment> bHolder = enchantmentEntry.getKey();

						int aLevel = outputEnchantments.getLevel(bHolder);
						int bLevel = enchantmentEntry.getIntValue();
						// Equal levels combine to one higher and unequal ones take the higher: 2
						// and 2 give 3, 1 and 3 give 3. An enchantment missing on the output has
						// level 0 and keeps the second stack's level.
						bLevel = aLevel == bLevel ? bLevel + 1 : Math.max(bLevel, aLevel);
						Enchantment enchantment = bHolder.value();
						boolean enchantmentsCompatible = enchantment.canEnchant(stackA);
						// Creative players and enchanted-book targets skip the item applicability
						// check, but the exclusivity check below still runs.
						if (this.player.hasInfiniteMaterials() || stackA.is(Items.ENCHANTED_BOOK))
							enchantmentsCompatible = true;


						// Compared against the output's current set, which already includes
						// enchantments merged earlier in this loop.
						for (Holder<Enchantment> aHolder : outputEnchantments.keySet()) {
							if (!aHolder.equals(bHolder) && !Enchantment.areCompatible(bHolder, aHolder)) {
								enchantmentsCompatible = false;
							}
						}

						if (!enchantmentsCompatible) {
							// One incompatible enchantment voids the whole result below rather
							// than being skipped.
							anyIncompatibilities = true;
						} else {

							if (bLevel > enchantment.getMaxLevel()) bLevel = enchantment.getMaxLevel();

							outputEnchantments.set(bHolder, bLevel);
							// Cost is per level gained: raising a treasure enchantment from 0 to 1
							// adds 15, and raising another from 3 to 4 adds 3.
							if (bHolder.is(EnchantmentTags.TREASURE)) {
								cost += (bLevel - aLevel) * 15;
							} else {
								cost += (bLevel - aLevel) * 3;
							}
						}
					}

					if (anyIncompatibilities) {
						this.emptyOutput();
						ci.cancel();
						return;
					}
				}
			}
		}


		boolean named = false;
		// A non-blank name that differs from the current display name sets a custom name. A null
		// or blank name removes an existing one, and either case counts as a rename.
		if (this.itemName != null && !StringUtil.isBlank(this.itemName)) {
			if (!this.itemName.equals(stackA.getHoverName().getString())) {
				named = true;
				output.set(DataComponents.CUSTOM_NAME, Component.literal(this.itemName));
			}
		} else if (stackA.has(DataComponents.CUSTOM_NAME)) {
			named = true;
			output.remove(DataComponents.CUSTOM_NAME);
		}

		// Repairs and renames add nothing here, so such results cost 0, which the mayPickup change
		// allows taking.
		this.cost.set(cost);


		if (cost == 0 && named) {
			this.onlyRenaming = true;
		}

		if (!output.isEmpty()) {
			EnchantmentHelper.setEnchantments(output, outputEnchantments.toImmutable());
		}

		// An unchanged result gives no output, e.g. a level-5 book on a level-5 item with max
		// level 5 caps back to 5 with cost 0.
		if (ItemStack.matches(stackA, output)) {
			this.emptyOutput();
			ci.cancel();
			return;
		}

		this.resultSlots.setItem(0, output);
		this.broadcastChanges();

		ci.cancel();

	}

	@Unique
	private void emptyOutput() {
		this.resultSlots.setItem(0, ItemStack.EMPTY);
		this.cost.set(0);
	}

	@Unique
	private static int getModifiedDamage(ItemStack stackA, ItemStack stackB, ItemStack output) {
		int aRemainingDamage = stackA.getMaxDamage() - stackA.getDamageValue();
		int bRemainingDamage = stackB.getMaxDamage() - stackB.getDamageValue();
		int repairBonus = bRemainingDamage + output.getMaxDamage() * 12 / 100;
		int totalRemainingDamage = aRemainingDamage + repairBonus;
		int modifiedDamage = output.getMaxDamage() - totalRemainingDamage;
		if (modifiedDamage < 0) {
			modifiedDamage = 0;
		}
		return modifiedDamage;
	}

	// Shrinks the second input stack by one instead of clearing the slot
	@WrapOperation(
		method = "onTake",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/world/Container;setItem(ILnet/minecraft/world/item/ItemStack;)V",
			ordinal = 2
		)
	)
	private void fixDisappearingBooks(Container inputSlots, int index, ItemStack empty, Operation<Void> operation) {
		// The empty stack supplied by vanilla is ignored; the slot's own stack is shrunk in place
		// and put back, so a stack of several loses only one.
		ItemStack stack = inputSlots.getItem(index);
		stack.shrink(1);
		operation.call(inputSlots, index, stack);
	}
}
