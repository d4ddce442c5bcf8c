/*
 * Deletes one shop offer chosen in the delete GUI. It finds the first entry in the world's shop
 * item list whose item type equals the player's selected item, ignoring count. It then removes
 * that index from all four parallel shop lists, clears the selection, and queues a repopulation of
 * the delete GUI.
 */
package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.CobbletMod;
import net.quaberex.cobblet.network.CobbletModVariables;

public class CshopDelGUIDeleteButtonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double index = 0;
		// An empty selection does nothing at all, not even a GUI refresh.
		if (entity.getData(CobbletModVariables.PLAYER_VARIABLES).shop_del_selected_item.getItem() != ItemStack.EMPTY
				.getItem()) {
			index = -1;
			// Only the first matching offer is removed, so with two offers selling the same item
			// the earlier one goes. Entries that are not ItemStacks compare as empty.
			for (Object loopItem : CobbletModVariables.WorldVariables.get(world).shop_items) {
				if (entity.getData(CobbletModVariables.PLAYER_VARIABLES).shop_del_selected_item.getItem()
						== (loopItem instanceof ItemStack _isTest ? _isTest : ItemStack.EMPTY).getItem()) {
					index = CobbletModVariables.WorldVariables.get(world).shop_items.indexOf(loopItem);
					break;
				}
			}
			// The four shop lists are parallel, so the same index is removed from each to keep
			// offers aligned. A selection no longer in the shop removes nothing.
			if (index != -1) {
				CobbletModVariables.WorldVariables.get(world).shop_items.remove((int) index);
				CobbletModVariables.WorldVariables.get(world).shop_items_count.remove((int) index);
				CobbletModVariables.WorldVariables.get(world).shop_cost_items.remove((int) index);
				CobbletModVariables.WorldVariables.get(world).shop_cost_items_count.remove((int) index);
				CobbletModVariables.WorldVariables.get(world).markSyncDirty();
			}
			{
				CobbletModVariables.PlayerVariables _vars = entity.getData(CobbletModVariables.PLAYER_VARIABLES);
				// The selection is cleared even when no offer matched.
				_vars.shop_del_selected_item = ItemStack.EMPTY.copy();
				_vars.markSyncDirty();
			}
			// The refresh is queued through CobbletMod with a delay of 10 instead of running
			// immediately.
			CobbletMod.queueServerWork(10, () -> {
				ShopDelGUIPopulateProcProcedure.execute(world, entity);
			});
		}
	}
}
