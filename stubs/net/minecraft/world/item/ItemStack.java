// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.component.TooltipProvider;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private final Map<DataComponentType<?>, Optional<?>> patch = new HashMap<>();
	private int count;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() {
		return this.item == null || this.count <= 0;
	}

	public Item getItem() {
		return this.item;
	}

	public boolean is(Item item) {
		return !this.isEmpty() && this.item == item;
	}

	public int getCount() {
		return this.count;
	}

	public void shrink(int amount) {
		this.count -= amount;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		Optional<?> patched = this.patch.get(type);
		if (patched != null) {
			return (T) patched.orElse(null);
		}
		return this.item != null ? this.item.components().get(type) : null;
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
		T value = this.get(type);
		return value != null ? value : defaultValue;
	}

	public boolean has(DataComponentType<?> type) {
		return this.get(type) != null;
	}

	public <T> T set(DataComponentType<T> type, T value) {
		T previous = this.get(type);
		this.patch.put(type, Optional.ofNullable(value));
		return previous;
	}

	public <T> T remove(DataComponentType<? extends T> type) {
		T previous = this.get(type);
		this.patch.put(type, Optional.empty());
		return previous;
	}

	/**
	 * Returns a new stack even when this one is empty, whereas Minecraft returns EMPTY in that
	 * case.
	 */
	public ItemStack copy() {
		return this.transmuteCopy(this.item);
	}

	public ItemStack transmuteCopy(Item item) {
		ItemStack copy = new ItemStack(item, this.count);
		copy.patch.putAll(this.patch);
		return copy;
	}

	public boolean isDamageableItem() {
		return this.has(DataComponents.MAX_DAMAGE) && this.has(DataComponents.DAMAGE);
	}

	public int getMaxDamage() {
		return this.getOrDefault(DataComponents.MAX_DAMAGE, 0);
	}

	public int getDamageValue() {
		return this.getOrDefault(DataComponents.DAMAGE, 0);
	}

	public void setDamageValue(int damage) {
		this.set(DataComponents.DAMAGE, Math.clamp(damage, 0, this.getMaxDamage()));
	}

	public boolean isValidRepairItem(ItemStack repairItem) {
		return this.item.repairItem != null && repairItem.is(this.item.repairItem);
	}

	/**
	 * Unlike Minecraft, no creative-mode check or Unbreaking reduction is applied before the
	 * damage is added.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		if (this.isDamageableItem()) {
			int damage = this.getDamageValue() + amount;
			this.setDamageValue(damage);
			if (damage >= this.getMaxDamage()) {
				this.shrink(1);
			}
		}
	}

	/**
	 * Skips the item_name component that Minecraft consults after the custom name.
	 */
	public Component getHoverName() {
		Component customName = this.get(DataComponents.CUSTOM_NAME);
		return customName != null ? customName : this.item.getName();
	}

	public Optional<TooltipComponent> getTooltipImage() {
		return Optional.empty();
	}

	/**
	 * Only the name and the two enchantment lists are added here; Minecraft adds many more lines.
	 */
	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>();
		lines.add(this.getHoverName());
		TooltipDisplay display = this.getOrDefault(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT);
		this.addToTooltip(DataComponents.ENCHANTMENTS, context, display, lines::add, flag);
		this.addToTooltip(DataComponents.STORED_ENCHANTMENTS, context, display, lines::add, flag);
		return lines;
	}

	private <T> void addToTooltip(DataComponentType<T> type, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {
		if (this.get(type) instanceof TooltipProvider provider && display.shows(type)) {
			provider.addToTooltip(context, consumer, flag);
		}
	}

	public static boolean matches(ItemStack first, ItemStack second) {
		if (first.item != second.item || first.count != second.count) {
			return false;
		}
		Set<DataComponentType<?>> types = new HashSet<>(first.patch.keySet());
		types.addAll(second.patch.keySet());
		return types.stream().allMatch(type -> Objects.equals(first.get(type), second.get(type)));
	}
}
