/*
 * Rebuilds the shop's nine offer slots each player tick from what sits in payment slot 9, while a
 * ShopGUIMenu is open. Slots 0–8 are emptied first. The world's shop_cost_items list is then
 * walked with one index that also reads shop_cost_items_count, shop_items and shop_items_count, so
 * the four lists act as parallel columns. A cost entry whose item type and count are covered by
 * slot 9 puts a copy of its shop item into the next offer slot.
 */
package net.quaberex.cobblet.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.network.CobbletModVariables;
import net.quaberex.cobblet.world.inventory.ShopGUIMenu;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class OpenShopGUICostPickupProcProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double costIndex = 0;
		double result_count = 0;
		double clearIndex = 0;
		// The clear runs every tick before refilling, so an offer disappears on the tick after
		// slot 9 stops covering it.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof ShopGUIMenu) {
			// Clear the nine result slots before refilling them
			for (int index0 = 0; index0 < 9; index0++) {
				if (entity instanceof Player _player && _player.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
					_menu.getSlots().get((int) clearIndex).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				clearIndex = clearIndex + 1;
			}
			// Offer every shop item whose cost matches what is placed in slot 9
			for (Object costItem : (CobbletModVariables.WorldVariables.get(world).shop_cost_items)) {
				// Only item types are compared. A non-ItemStack cost entry counts as an empty
				// stack. Example: slot 9 holds 5 emeralds and the entry is an emerald costing "3",
				// so 5 >= 3 passes.
				if ((((costItem instanceof ItemStack _stktoTest ? _stktoTest : ItemStack.EMPTY).getItem()) == ((entity instanceof Player _plrSlotItem
						&& _plrSlotItem.containerMenu instanceof CobbletModMenus.MenuAccessor _menuSlotItem ? _menuSlotItem.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem()))
						&& (getAmountInGUISlot(entity, 9) >= new Object() {
							// The list value is concatenated to text and parsed. Text that does
							// not parse, such as "null", yields 0, so the count test then passes
							// whenever the item type matches.
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert(("" + CobbletModVariables.WorldVariables.get(world).shop_cost_items_count.get((int) (costIndex)))))) {
					// Only the nine result slots are filled; further matches are not shown.
					if (result_count < 9 && entity instanceof Player _player && _player.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (CobbletModVariables.WorldVariables.get(world).shop_items.get((int) (costIndex)) instanceof ItemStack _stktoTest
								? _stktoTest
								: ItemStack.EMPTY).copy();
						// The parsed double is truncated to an int, so "2" and "2.0" both give a
						// stack of 2.
						_setstack.setCount((int) new Object() {
							double convert(String s) {
								try {
									return Double.parseDouble(s.trim());
								} catch (Exception e) {
								}
								return 0;
							}
						}.convert(("" + CobbletModVariables.WorldVariables.get(world).shop_items_count.get((int) (costIndex)))));
						_menu.getSlots().get((int) result_count).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Counting continues past 9, so later matches fail the guard and never
					// overwrite an earlier offer slot.
					result_count = result_count + 1;
				}
				costIndex = costIndex + 1;
			}
		}
	}

	/**
	 * Gives 0 when the player has no accessor menu open, and an empty slot also counts as 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		return 0;
	}
}
