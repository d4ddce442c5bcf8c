/*
 * Returns the cost text for the player's selected item. The text comes from shop_cost_items_count
 * at the index of the first shop entry with the same item. It is empty for a null entity or when
 * no entry matches.
 */
package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.network.CobbletModVariables;

public class SelectedItemShopCostProcProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		String res = "";
		double iterator = 0;
		iterator = 0;
		for (Object shop_item_iterator : (CobbletModVariables.WorldVariables.get(world).shop_items)) {
			if ((entity.getData(CobbletModVariables.PLAYER_VARIABLES)).selected_buy_item.getItem() == (shop_item_iterator instanceof ItemStack _stack ? _stack : ItemStack.EMPTY).getItem()) {
				// Matching compares only the item, not the count or other stack data.
				res = "" + (CobbletModVariables.WorldVariables.get(world).shop_cost_items_count).get((int) (iterator));
				break;
			}
			iterator = iterator + 1;
		}
		return res;
	}
}
