/*
 * Handles a click on a slot of the delete GUI. It copies the clicked stack, empties slots 0–17,
 * and queues a repopulation of the listing. It then shows the copy in slot 18 and stores it as the
 * player's selected item, which the delete button later matches against the shop list.
 */
package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.CobbletMod;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.network.CobbletModVariables;

public class CshopDelGuiPickupProcProcedure {
	public static void execute(LevelAccessor world, Entity entity, double slot) {
		if (entity == null)
			return;
		ItemStack item = ItemStack.EMPTY;
		double slotIndex = 0;
		// The slot number arrives as a double and is truncated to an int; without a MenuAccessor
		// menu the copied item is empty.
		item = ((entity instanceof Player _plr
				&& _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu
				? _menu.getSlots().get((int) slot).getItem() : ItemStack.EMPTY).copy());
		slotIndex = 0;
		// Clears the 18 listing slots, 0 through 17; slot 18 is left for the preview set below.
		for (int index0 = 0; index0 < 18; index0++) {
			if (entity instanceof Player _plr
					&& _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
				_menu.getSlots().get((int) slotIndex)
						.set(ItemStack.EMPTY);
				_plr.containerMenu.broadcastChanges();
			}
			slotIndex = slotIndex + 1;
		}
		// The repopulation is queued with a delay of 2, so the clearing and preview below run
		// first in this call.
		CobbletMod.queueServerWork(2, () -> {
			ShopDelGUIPopulateProcProcedure.execute(world, entity);
		});
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
			ItemStack _setstack = item.copy();
			// The preview keeps the clicked stack's count.
			_setstack.setCount(item.getCount());
			_menu.getSlots().get(18)
					.set(_setstack);
			_plr.containerMenu.broadcastChanges();
		}
		{
			CobbletModVariables.PlayerVariables _vars = entity.getData(CobbletModVariables.PLAYER_VARIABLES);
			_vars.shop_del_selected_item = item.copy();
			_vars.markSyncDirty();
		}
	}
}
