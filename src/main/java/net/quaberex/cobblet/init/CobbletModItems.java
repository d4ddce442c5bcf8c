/*
 * Declares the mod's items in a deferred item register: a block item that places the ore generator
 * block, a plain island ticket item, and a coin built by CoinItem.
 */
package net.quaberex.cobblet.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.quaberex.cobblet.item.CoinItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CobbletModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("cobblet");
	/**
	 * Fetching the block inside the supplier delays the lookup until items are registered, when
	 * the block already exists.
	 */
	public static final DeferredItem<Item> ORE_GENERATOR_BLOCK = REGISTRY.register("ore_generator_block",
			() -> new BlockItem(CobbletModBlocks.ORE_GENERATOR_BLOCK.get(), new Item.Properties()));
	public static final DeferredItem<Item> ISLAND_TICKET = REGISTRY.register("island_ticket", () -> new Item(new Item.Properties()));
	public static final DeferredItem<Item> COIN = REGISTRY.register("coin", CoinItem::new);
}
