// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class Items {
	public static final Item BOOK = register("book", new Item(new Item.Properties()));
	public static final Item ENCHANTED_BOOK = register("enchanted_book",
		new Item(new Item.Properties().stacksTo(1).component(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)));
	public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
	/**
	 * Every damageable item here gets durability 100, unlike Minecraft's values (diamond sword
	 * 1561, iron axe 250, shield 336, trident 250, mace 500, golden tools 32).
	 */
	public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new Item.Properties().durability(100).repairable(DIAMOND)));
	public static final Item IRON_AXE = register("iron_axe", new AxeItem(new Item.Properties().durability(100)));
	public static final Item SHIELD = register("shield", new Item(new Item.Properties().durability(100).component(DataComponents.BLOCKS_ATTACKS, new BlocksAttacks())));
	public static final Item TRIDENT = register("trident", new Item(new Item.Properties().durability(100)));
	public static final Item MACE = register("mace", new Item(new Item.Properties().durability(100)));
	public static final Item LEATHER_HORSE_ARMOR = register("leather_horse_armor", new Item(new Item.Properties().stacksTo(1)));
	public static final Item COPPER_HORSE_ARMOR = register("copper_horse_armor", new Item(new Item.Properties().stacksTo(1)));
	public static final Item GOLDEN_HORSE_ARMOR = register("golden_horse_armor", new Item(new Item.Properties().stacksTo(1)));
	public static final Item IRON_HORSE_ARMOR = register("iron_horse_armor", new Item(new Item.Properties().stacksTo(1)));
	public static final Item DIAMOND_HORSE_ARMOR = register("diamond_horse_armor", new Item(new Item.Properties().stacksTo(1)));
	public static final Item NETHERITE_HORSE_ARMOR = register("netherite_horse_armor", new Item(new Item.Properties().stacksTo(1)));
	public static final Item GOLDEN_SWORD = register("golden_sword", new Item(new Item.Properties().durability(100)));
	public static final Item GOLDEN_PICKAXE = register("golden_pickaxe", new Item(new Item.Properties().durability(100)));
	public static final Item GOLDEN_AXE = register("golden_axe", new AxeItem(new Item.Properties().durability(100)));
	public static final Item GOLDEN_SHOVEL = register("golden_shovel", new Item(new Item.Properties().durability(100)));
	public static final Item GOLDEN_HOE = register("golden_hoe", new Item(new Item.Properties().durability(100)));

	private static Item register(String name, Item item) {
		return BuiltInRegistries.ITEM.register(Identifier.fromNamespaceAndPath("minecraft", name), item);
	}
}
