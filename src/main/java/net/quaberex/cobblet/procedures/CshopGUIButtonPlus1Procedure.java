/*
 * Raises the count of the stack in GUI slot 0 by one. It writes a copy with the new count back
 * into the slot and broadcasts the menu change to the client.
 */
package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.quaberex.cobblet.init.CobbletModMenus;

public class CshopGUIButtonPlus1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The slot must already hold something; an empty slot is never turned into a one-item
		// stack.
		if (getAmountInGUISlot(entity, 0) != 0) {
			if (entity instanceof Player _plr
					&& _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
				ItemStack _setstack = (entity instanceof Player _plr2
						&& _plr2.containerMenu instanceof CobbletModMenus.MenuAccessor _menu2
						? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// No upper bound is checked here, so a count of 64 becomes 65.
				_setstack.setCount(getAmountInGUISlot(entity, 0) + 1);
				_menu.getSlots().get(0).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
		}
	}

	/**
	 * Returns the count in the given GUI slot, or 0 when the player has no MenuAccessor menu open.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid)
					.getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
