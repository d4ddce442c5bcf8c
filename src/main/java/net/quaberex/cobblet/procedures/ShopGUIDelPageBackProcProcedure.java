/*
 * Moves shop_del_page back one page, never below 1.
 */
package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.quaberex.cobblet.network.CobbletModVariables;

public class ShopGUIDelPageBackProcProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			CobbletModVariables.PlayerVariables _vars = entity.getData(CobbletModVariables.PLAYER_VARIABLES);
			_vars.shop_del_page = (entity.getData(CobbletModVariables.PLAYER_VARIABLES)).shop_del_page - 1;
			_vars.markSyncDirty();
		}
		// Clamp: from page 3 the result is 2; from page 1 or lower the decrement gives 0 or less,
		// and the value is set back to 1.
		if ((entity.getData(CobbletModVariables.PLAYER_VARIABLES)).shop_del_page <= 1) {
			{
				CobbletModVariables.PlayerVariables _vars = entity.getData(CobbletModVariables.PLAYER_VARIABLES);
				_vars.shop_del_page = 1;
				_vars.markSyncDirty();
			}
		}
	}
}
