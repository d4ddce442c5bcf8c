// Stand-in: 36 slots, hotbar first.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
public class Inventory {
	public Player player;
	public ItemStack[] items = new ItemStack[36];
	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
	}
	public boolean add(ItemStack stack) {
		for (ItemStack slot : items)
			if (!slot.isEmpty() && slot.getItem() == stack.getItem()) {
				int n = Math.min(stack.getCount(), 64 - slot.getCount());
				slot.grow(n);
				stack.grow(-n);
			}
		for (int i = 0; i < 36 && !stack.isEmpty(); i++)
			if (items[i].isEmpty()) {
				// Puts the whole remainder in one slot even above 64; Minecraft splits it.
				items[i] = stack.copy();
				stack.setCount(0);
			}
		return stack.isEmpty();
	}
	public void placeItemBackInInventory(ItemStack stack) {
		if (!add(stack))
			player.level().addFreshEntity(new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), stack));
	}
}
