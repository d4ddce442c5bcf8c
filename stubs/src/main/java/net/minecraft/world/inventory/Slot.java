// Stand-in: one slot of an inventory.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class Slot {
	private Inventory container;
	private int slot;
	public Slot(Inventory container, int slot, int x, int y) { this.container = container; this.slot = slot; }
	public ItemStack getItem() { return container.items[slot]; }
	/**
	 * No setChanged call here, unlike Minecraft.
	 */
	public void set(ItemStack stack) { container.items[slot] = stack; }
	public ItemStack remove(int amount) { return getItem().split(amount); }
	public boolean mayPlace(ItemStack stack) { return true; }
	public boolean mayPickup(Player player) { return true; }
	public void onTake(Player player, ItemStack stack) {}
}
