// Stand-in: only what the mod calls.
package net.neoforged.neoforge.items;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
public class SlotItemHandler extends Slot {
	private IItemHandlerModifiable handler;
	private int index;
	public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
		super(null, index, x, y);
		this.handler = (IItemHandlerModifiable) handler;
		this.index = index;
	}
	public ItemStack getItem() { return handler.getStackInSlot(index); }
	/**
	 * Only stores the stack; NeoForge's also calls setChanged.
	 */
	public void set(ItemStack stack) { handler.setStackInSlot(index, stack); }
}
