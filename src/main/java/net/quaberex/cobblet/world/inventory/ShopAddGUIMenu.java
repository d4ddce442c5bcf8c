/*
 * Builds the add-offer menu on the shared base: two handler slots placed ahead of the player's
 * inventory, which starts at menu slot 2, so hotbar slot N is menu slot 29 + N.
 */
package net.quaberex.cobblet.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * Slot 0 holds the price (an item whose count is the price), slot 1 the item sold.
 */
public class ShopAddGUIMenu extends CobbletModMenu {
	public ShopAddGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CobbletModMenus.SHOP_ADD_GUI.get(), id, inv, extraData, 2);
		// A plain handler slot, so unlike the listing slots it accepts any stack put in.
		addCustomSlot(0, new SlotItemHandler(internal, 0, 34, 35));
		addCustomSlot(1, new SlotItemHandler(internal, 1, 115, 35));
		addPlayerSlots(inv);
	}

	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		// The base only acts for a server player: it returns copies of both slots, price first,
		// then empties them.
		giveBack(playerIn, 0, 1);
	}
}
