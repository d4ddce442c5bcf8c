// Stand-in: an item and a count; every stack holds up to 64.
package net.minecraft.world.item;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private Item item;
	private int count;
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}
	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public int getMaxStackSize() { return 64; }
	public void grow(int n) { count += n; }
	public ItemStack split(int n) {
		ItemStack part = copy();
		part.setCount(Math.min(n, getCount()));
		count -= part.getCount();
		return part;
	}
	public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }
	public CompoundTag saveOptional(HolderLookup.Provider provider) {
		CompoundTag tag = new CompoundTag();
		if (!isEmpty()) {
			tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
			tag.putInt("count", count);
		}
		return tag;
	}
	public static ItemStack parseOptional(HolderLookup.Provider provider, CompoundTag tag) {
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id")));
		// A missing count reads as 0, giving an empty stack; Minecraft defaults it to 1.
		return item == null ? EMPTY : new ItemStack(item, tag.getInt("count"));
	}
	public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
