package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.network.CobbletModVariables;

public class ShopGuiItemPickupProcProcedure {
	/**
	 * slot is the index of the picked result slot and is compared as a double against 0 to 8.
	 */
	public static void execute(LevelAccessor world, Entity entity, double slot) {
		if (entity == null)
			return;
		double itemIndex = 0;
		double clearIndex = 0;
		// Take the cost of the picked item out of slot 9
		for (Object shopItem : (CobbletModVariables.WorldVariables.get(world).shop_items)) {
			// Matches by item type. The first shop_items entry of that type takes its cost count
			// out of slot 9, using the same index into shop_cost_items_count. A count that does
			// not parse is taken as 0.
			if (((shopItem instanceof ItemStack _stkcheck ? _stkcheck : ItemStack.EMPTY)
					.getItem()) == ((entity instanceof Player _player && _player.containerMenu instanceof CobbletModMenus.MenuAccessor _menu ? _menu.getSlots().get((int) (slot)).getItem()
							: ItemStack.EMPTY).getItem())) {
				if (entity instanceof Player _player && _player.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(9).remove((int) new Object() {
						double convert(String s) {
							try {
								return Double.parseDouble(s.trim());
							} catch (Exception e) {
							}
							return 0;
						}
					}.convert(("" + CobbletModVariables.WorldVariables.get(world).shop_cost_items_count.get((int) (itemIndex)))));
					_player.containerMenu.broadcastChanges();
				}
				break;
			}
			itemIndex = itemIndex + 1;
		}
		// Clear every result slot except the one that was picked
		for (int index0 = 0; index0 < 9; index0++) {
			// The picked slot keeps its stack, and the others in 0 to 8 are emptied.
			if (!(slot == clearIndex)) {
				if (entity instanceof Player _player && _player.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
					_menu.getSlots().get((int) clearIndex).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			clearIndex = clearIndex + 1;
		}
	}
}
