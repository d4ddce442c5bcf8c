// Stand-in: a title and its items.
package net.minecraft.world.item;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
public class CreativeModeTab {
	private Component title;
	private BiConsumer<Object, Consumer<ItemLike>> items;
	public static CreativeModeTab builder() { return new CreativeModeTab(); }
	public CreativeModeTab title(Component title) { this.title = title; return this; }
	/**
	 * Icon is ignored here.
	 */
	public CreativeModeTab icon(Supplier<ItemStack> icon) { return this; }
	public CreativeModeTab displayItems(BiConsumer<Object, Consumer<ItemLike>> items) { this.items = items; return this; }
	public CreativeModeTab build() { return this; }
	public Component getDisplayName() { return title; }
	public List<Item> getDisplayItems() {
		List<Item> list = new ArrayList<>();
		// Null parameters; entries become Items, not Minecraft's stacks.
		items.accept(null, item -> list.add(item.asItem()));
		return list;
	}
}
