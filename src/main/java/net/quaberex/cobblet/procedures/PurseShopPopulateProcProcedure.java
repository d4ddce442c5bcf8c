/*
 * Fills the open shop menu from the shop list: entry n goes into slot n as a copy with the same
 * count, and entries that are not item stacks become empty slots. Slots past the end of the list
 * keep what they held, so the click handler empties slots 0–23 before this runs.
 */
package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.network.CobbletModVariables;

public class PurseShopPopulateProcProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double iterator = 0;
		ItemStack itm = ItemStack.EMPTY;
		iterator = 0;
		for (Object shop_item_iterator : (CobbletModVariables.WorldVariables.get(world).shop_items)) {
			itm = (shop_item_iterator instanceof ItemStack _stack ? _stack : ItemStack.EMPTY).copy();
			if (entity instanceof Player _player && _player.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
				ItemStack _setstack = itm.copy();
				_setstack.setCount(itm.getCount());
				_menu.getSlots().get((int) (iterator)).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			iterator = iterator + 1;
		}
	}
}
