// Stand-in: the block-to-item map.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	public Item(Properties properties) {}
	public Item asItem() { return this; }
	public ItemStack getDefaultInstance() { return new ItemStack(this); }
	/**
	 * Always false; Minecraft counts gold ingots.
	 */
	public boolean isPiglinCurrency(ItemStack stack) { return false; }
	public static class Properties {
		public Properties fireResistant() { return this; }
	}
}
