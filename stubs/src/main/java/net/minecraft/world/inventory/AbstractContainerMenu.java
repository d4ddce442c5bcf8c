// Stand-in: slots, carried stack, a left click.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public abstract class AbstractContainerMenu {
	public List<Slot> slots = new ArrayList<>();
	private MenuType<?> type;
	private ItemStack carried = ItemStack.EMPTY;
	protected AbstractContainerMenu(MenuType<?> type, int id) { this.type = type; }
	public MenuType<?> getType() { return type; }
	protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
	public abstract boolean stillValid(Player player);
	public abstract ItemStack quickMoveStack(Player player, int index);
	/**
	 * No syncing; Minecraft sends slot changes.
	 */
	public void broadcastChanges() {}
	public ItemStack getCarried() { return carried; }
	public void setCarried(ItemStack stack) { carried = stack; }
	public void clicked(int id, Player player) {
		Slot slot = slots.get(id);
		ItemStack held = slot.getItem();
		if (carried.isEmpty()) {
			if (!held.isEmpty() && slot.mayPickup(player)) {
				carried = slot.remove(held.getCount());
				slot.onTake(player, carried);
			}
		} else if (slot.mayPlace(carried) && (held.isEmpty() || held.getItem() == carried.getItem())) {
			carried.grow(held.getCount());
			slot.set(carried);
			carried = ItemStack.EMPTY;
		}
	}
	public void removed(Player player) {
		player.getInventory().placeItemBackInInventory(carried);
		carried = ItemStack.EMPTY;
	}
}
