/*
 * Keeps a per-player shop_del_open tick counter while a ShopDelGUIMenu is open and resets it to 0
 * on any tick when it is not. When the counter reads 1, the slots are filled from the world's
 * shop_items list, slot i taking entry i. On every other tick in the menu, the list is scanned for
 * a listed slot that has been emptied, and that entry becomes shop_del_selected_item. Slot 18 is
 * then rewritten from the selection on each tick.
 */
package net.quaberex.cobblet.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.network.CobbletModVariables;
import net.quaberex.cobblet.world.inventory.ShopDelGUIMenu;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ShopDelGUIOpenTickProcedure {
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
		double slotIndex = 0;
		boolean shouldRun = false;
		if (entity instanceof Player _player && _player.containerMenu instanceof ShopDelGUIMenu)
			shouldRun = true;
		// The counter is still 0 on the first tick the menu is seen, so the scan branch runs then.
		// The fill runs on the next tick, when the counter reads 1. It does not run again until
		// leaving the menu resets the counter.
		if (shouldRun) {
			// On the first tick after opening, fill the slots with the shop items
			if ((entity.getData(CobbletModVariables.PLAYER_VARIABLES)).shop_del_open == 1) {
				// Slot index follows list position, so entry 0 lands in slot 0, and each copy
				// keeps its entry's count.
				for (Object shopItem : (CobbletModVariables.WorldVariables.get(world).shop_items)) {
					if (entity instanceof Player _player && _player.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (shopItem instanceof ItemStack _stktoTest ? _stktoTest : ItemStack.EMPTY).copy();
						_setstack.setCount((shopItem instanceof ItemStack _stkprov ? _stkprov : ItemStack.EMPTY).getCount());
						_menu.getSlots().get((int) slotIndex).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					slotIndex = slotIndex + 1;
				}
				slotIndex = 0;
			} else {
				// The scan does not stop at its first hit, so if several listed slots are empty
				// the highest index becomes the selection.
				for (Object shopItem : (CobbletModVariables.WorldVariables.get(world).shop_items)) {
					// Air is the item of an empty stack, so the test means slot i was emptied from a
					// filled listing (slot 0 not empty). A cleared listing, waiting to be refilled,
					// keeps the selection made by taking a listed item.
					if (((((entity instanceof Player _player2 && _player2.containerMenu instanceof CobbletModMenus.MenuAccessor _menu2
							? _menu2.getSlots().get((int) (slotIndex)).getItem()
							: ItemStack.EMPTY).getItem()) == (Blocks.AIR.asItem())
							&& ((entity instanceof Player _player3 && _player3.containerMenu instanceof CobbletModMenus.MenuAccessor _menu3
									? _menu3.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem()) != (ItemStack.EMPTY.getItem())))) {
						{
							CobbletModVariables.PlayerVariables _vars = entity.getData(CobbletModVariables.PLAYER_VARIABLES);
							_vars.shop_del_selected_item = (shopItem instanceof ItemStack _copyStk ? _copyStk : ItemStack.EMPTY).copy();
							_vars.markSyncDirty();
						}
						(entity.getData(CobbletModVariables.PLAYER_VARIABLES)).shop_del_selected_item
								.setCount((shopItem instanceof ItemStack _stkprov ? _stkprov : ItemStack.EMPTY).getCount());
					}
					slotIndex = slotIndex + 1;
				}
			}
			// Slot 18 shows the currently selected item
			if (entity instanceof Player _player && _player.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
				// Written again on every tick, so slot 18 keeps showing the stored selection.
				ItemStack _setstack = (entity.getData(CobbletModVariables.PLAYER_VARIABLES)).shop_del_selected_item.copy();
				_setstack.setCount((entity.getData(CobbletModVariables.PLAYER_VARIABLES)).shop_del_selected_item.getCount());
				_menu.getSlots().get(18).set(_setstack);
				_player.containerMenu.broadcastChanges();
			}
			{
				CobbletModVariables.PlayerVariables _vars = entity.getData(CobbletModVariables.PLAYER_VARIABLES);
				// Counting past 1 keeps the fill branch from running twice during one opening.
				_vars.shop_del_open = (entity.getData(CobbletModVariables.PLAYER_VARIABLES)).shop_del_open + 1;
				_vars.markSyncDirty();
			}
		} else {
			{
				CobbletModVariables.PlayerVariables _vars = entity.getData(CobbletModVariables.PLAYER_VARIABLES);
				// Resetting here means the next opening of the menu starts at 0 and fills the
				// slots again.
				_vars.shop_del_open = 0;
				_vars.markSyncDirty();
			}
		}
	}
}
