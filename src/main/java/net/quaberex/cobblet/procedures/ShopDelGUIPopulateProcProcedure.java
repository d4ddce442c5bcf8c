/*
 * Rebuilds the listing in menu slots 0–17. The slots are emptied first, then each shop_items entry
 * is copied with its count into the slot of the same index, starting at 0.
 */
package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.network.CobbletModVariables;

public class ShopDelGUIPopulateProcProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double iterator = 0;
		iterator = 0;
		// The listing is cleared first, so it shows exactly the offers left.
		for (int index0 = 0; index0 < 18; index0++) {
			if (entity instanceof Player _plr && _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu)
				_menu.getSlots().get(index0).set(ItemStack.EMPTY);
		}
		for (Object shop_item_iterator : (CobbletModVariables.WorldVariables.get(world).shop_items)) {
			if (entity instanceof Player _plr && _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
				// Entries that are not item stacks are written as copies of the empty stack.
				ItemStack _setstack = (shop_item_iterator instanceof ItemStack _stack ? _stack : ItemStack.EMPTY).copy();
				_setstack.setCount((shop_item_iterator instanceof ItemStack _stack ? _stack : ItemStack.EMPTY).getCount());
				_menu.getSlots().get((int) (iterator)).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			iterator = iterator + 1;
		}
	}
}
