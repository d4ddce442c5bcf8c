/*
 * Buys the item the player has selected in the shop screen. The shop list is searched for that
 * item. On a match, the cost at the same index is taken from the player's purse and a copy of the
 * item is given; if the purse is short, a message is sent instead. After each checked entry, menu
 * slot 24 is cleared.
 */
package net.quaberex.cobblet.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.network.CobbletModVariables;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class OutputItemPickupProcProcedure {
	/**
	 * shop_items and shop_cost_items_count are parallel lists matched by iterator. Only the first
	 * entry whose item matches the selection is charged and delivered, at the cost the screen shows.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Index into shop_cost_items_count, kept in step with the shop_items loop.
		double iterator = 0;
		boolean matched = false;
		iterator = 0;
		for (Object shop_item_iterator : (CobbletModVariables.WorldVariables.get(world).shop_items)) {
			if ((entity.getData(CobbletModVariables.PLAYER_VARIABLES)).selected_buy_item.getItem() == (shop_item_iterator instanceof ItemStack _stack ? _stack : ItemStack.EMPTY).getItem()) {
				matched = true;
				if ((entity.getData(CobbletModVariables.PLAYER_VARIABLES)).player_purse >= new Object() {
					// Parses the trimmed text of the cost entry; text that does not parse counts
					// as 0, so that entry costs nothing.
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert("" + (CobbletModVariables.WorldVariables.get(world).shop_cost_items_count).get((int) (iterator)))) {
					{
						CobbletModVariables.PlayerVariables _vars = entity.getData(CobbletModVariables.PLAYER_VARIABLES);
						// The purse drops by the same parsed cost, e.g. 50 minus 12 leaves 38.
						_vars.player_purse = (entity.getData(CobbletModVariables.PLAYER_VARIABLES)).player_purse - new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert("" + (CobbletModVariables.WorldVariables.get(world).shop_cost_items_count).get((int) (iterator)));
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player) {
						// The copy keeps the selected stack's count, and giveItemToPlayer drops in
						// the world whatever the inventory cannot hold.
						ItemStack _setstack = (entity.getData(CobbletModVariables.PLAYER_VARIABLES)).selected_buy_item.copy();
						_setstack.setCount((entity.getData(CobbletModVariables.PLAYER_VARIABLES)).selected_buy_item.getCount());
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if ((entity.getData(CobbletModVariables.PLAYER_VARIABLES)).player_purse < new Object() {
					double convert(String s) {
						try {
							return Double.parseDouble(s.trim());
						} catch (Exception e) {
						}
						return 0;
					}
				}.convert("" + (CobbletModVariables.WorldVariables.get(world).shop_cost_items_count).get((int) (iterator)))) {
					// Reached when the purse is below the cost; the message is sent only from the
					// server side.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("You can't buy that :c"), false);
				}
			}
			iterator = iterator + 1;
			// Slot 24 is emptied after each entry up to the first match. It is never touched when
			// shop_items is empty.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(24).set(ItemStack.EMPTY);
				_plr.containerMenu.broadcastChanges();
			}
			if (matched)
				break;
		}
	}
}
