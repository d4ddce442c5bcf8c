/*
 * Handles a click on a shop slot. The clicked slot's item becomes the player's selected_buy_item,
 * and if that item is in the shop list, a copy is shown in menu slot 24. Slots 0–23 are then
 * emptied. PurseShopPopulateProcProcedure, queued through queueServerWork with a delay of 2,
 * refills them from the shop list.
 */
package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.CobbletMod;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.network.CobbletModVariables;

public class PurseShopPickupItemProcProcedure {
	public static void execute(LevelAccessor world, Entity entity, double slot) {
		if (entity == null)
			return;
		double index = 0;
		index = 0;
		{
			CobbletModVariables.PlayerVariables _vars = entity.getData(CobbletModVariables.PLAYER_VARIABLES);
			// The slot number is cut to an int. Without a player in a MenuAccessor menu, the
			// selection becomes an empty stack.
			_vars.selected_buy_item = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof CobbletModMenus.MenuAccessor _menu ? _menu.getSlots().get(((int) (slot))).getItem() : ItemStack.EMPTY).copy();
			_vars.markSyncDirty();
		}
		// Every matching entry writes slot 24 again, so duplicate entries leave the same stack
		// there.
		for (Object shop_item_iterator : (CobbletModVariables.WorldVariables.get(world).shop_items)) {
			if ((entity.getData(CobbletModVariables.PLAYER_VARIABLES)).selected_buy_item.getItem() == (shop_item_iterator instanceof ItemStack _stack ? _stack : ItemStack.EMPTY).getItem()) {
				if (entity instanceof Player _player && _player.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity.getData(CobbletModVariables.PLAYER_VARIABLES)).selected_buy_item.copy();
					_setstack.setCount((entity.getData(CobbletModVariables.PLAYER_VARIABLES)).selected_buy_item.getCount());
					_menu.getSlots().get(24).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
		}
		for (int index0 = 0; index0 < 24; index0++) {
			if (entity instanceof Player _player && _player.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
				// index moves in step with index0, so slots 0 to 23 are emptied in turn.
				_menu.getSlots().get((int) (index)).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			index = index + 1;
		}
		CobbletMod.queueServerWork(2, () -> {
			PurseShopPopulateProcProcedure.execute(world, entity);
		});
	}
}
