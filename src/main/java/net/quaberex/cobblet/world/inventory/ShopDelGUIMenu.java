/*
 * Builds the delete-offer menu: eighteen listing slots in two rows of nine, then a selection slot,
 * then the player's inventory. Each take from a listing slot on the client is sent to the server
 * as a slot message carrying the menu's stored block position.
 */
package net.quaberex.cobblet.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.network.ShopDelGUISlotMessage;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Slots 0 to 17 list the offers and take nothing put in; slot 18 shows the selection.
 */
public class ShopDelGUIMenu extends CobbletModMenu {
	public ShopDelGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CobbletModMenus.SHOP_DEL_GUI.get(), id, inv, extraData, 19);
		// Slot i goes to column i % 9 and row i / 9, so slot 10 lands at x 8 + 18 = 26 and y 18 +
		// 18 = 36.
		for (int i = 0; i < 18; i++)
			addCustomSlot(i, listingSlot(i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
		// The selection slot refuses both taking and placing, so the player can't change it from
		// the screen.
		addCustomSlot(18, new SlotItemHandler(internal, 18, 152, 60) {
			@Override
			public boolean mayPickup(Player entity) {
				return false;
			}

			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}
		});
		addPlayerSlots(inv);
	}

	@Override
	protected void slotChanged(int slotid, int ctype, int meta) {
		PacketDistributor.sendToServer(new ShopDelGUISlotMessage(slotid, x, y, z, ctype, meta));
	}
}
