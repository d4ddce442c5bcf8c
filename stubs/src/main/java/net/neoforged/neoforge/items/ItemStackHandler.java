// Stand-in: an array of stacks.
package net.neoforged.neoforge.items;
import java.util.*;
import net.minecraft.world.item.*;
public class ItemStackHandler implements IItemHandlerModifiable {
	private ItemStack[] stacks;
	public ItemStackHandler(int size) { Arrays.fill(stacks = new ItemStack[size], ItemStack.EMPTY); }
	public int getSlots() { return stacks.length; }
	public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
	/**
	 * Skips NeoForge's slot range check and its onContentsChanged call.
	 */
	public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
}
