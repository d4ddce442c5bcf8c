/*
 * Moves shop_del_page forward one page and marks the change for sync; unlike the back action,
 * nothing here caps the value.
 */
package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.quaberex.cobblet.network.CobbletModVariables;

public class ShopGUIDelPageNextProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			CobbletModVariables.PlayerVariables _vars = entity.getData(CobbletModVariables.PLAYER_VARIABLES);
			_vars.shop_del_page = (entity.getData(CobbletModVariables.PLAYER_VARIABLES)).shop_del_page + 1;
			_vars.markSyncDirty();
		}
	}
}
