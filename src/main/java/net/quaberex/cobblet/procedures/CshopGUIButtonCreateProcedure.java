/*
 * Creates a shop offer from the creation GUI. Slot 0 holds the price item and slot 1 the item
 * being sold, and both must be non-empty. It appends, in order, the price stack, the sold stack,
 * the price count and the sold count to the four world lists, so each list grows by one and
 * indices stay aligned. It then closes the player's container. Example: 3 diamonds in slot 0 and
 * 16 cobblestone in slot 1 add diamonds/3 as the cost and cobblestone/16 as the item.
 */
package net.quaberex.cobblet.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.network.CobbletModVariables;

public class CshopGUIButtonCreateProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Emptiness is judged by item type, so an empty slot has the empty stack's item and blocks
		// creation.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem() && (
				entity instanceof Player _plr && _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem()
				!= ItemStack.EMPTY.getItem()) {
			(entity instanceof Player _plr && _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).setCount(
					getAmountInGUISlot(entity, 0));
			(entity instanceof Player _plr && _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu
					? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).setCount(
					getAmountInGUISlot(entity, 1));
			CobbletModVariables.WorldVariables.get(world).shop_cost_items.add(
					entity instanceof Player _plr && _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY);
			CobbletModVariables.WorldVariables.get(world).markSyncDirty();
			CobbletModVariables.WorldVariables.get(world).shop_items.add(
					entity instanceof Player _plr && _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY);
			CobbletModVariables.WorldVariables.get(world).markSyncDirty();
			CobbletModVariables.WorldVariables.get(world).shop_cost_items_count.add(getAmountInGUISlot(entity, 0));
			CobbletModVariables.WorldVariables.get(world).markSyncDirty();
			CobbletModVariables.WorldVariables.get(world).shop_items_count.add(getAmountInGUISlot(entity, 1));
			CobbletModVariables.WorldVariables.get(world).markSyncDirty();
			{
				// Closing the container only applies to players; other entities keep their state.
				if (entity instanceof Player _player)
					_player.closeContainer();
			}
		}
	}

	/**
	 * Returns the count of the stack in the given GUI slot, or 0 when the entity is not a player
	 * with a MenuAccessor menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr
				&& _plr.containerMenu instanceof CobbletModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid)
					.getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
