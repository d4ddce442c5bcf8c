// Stand-in: air and a few to trade.
package net.minecraft.world.item;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
public class Items {
	/**
	 * Air is a BlockItem here, unlike Minecraft's AirItem.
	 */
	public static final Item AIR = add("air", new BlockItem(Blocks.AIR, null)), DIAMOND = add("diamond", new Item(null)), EMERALD = add("emerald", new Item(null)),
			GOLD_INGOT = add("gold_ingot", new Item(null));
	private static Item add(String id, Item item) { return BuiltInRegistries.ITEM.register(ResourceLocation.parse(id), item); }
}
