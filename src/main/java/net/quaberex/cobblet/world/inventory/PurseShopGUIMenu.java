package net.quaberex.cobblet.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.network.PurseShopGUISlotMessage;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Slots 0 to 23 list the offers, slot 24 shows the one selected. None takes anything put in, and
 * taking from any of them is only a notice to the server.
 */
public class PurseShopGUIMenu extends CobbletModMenu {
	public PurseShopGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CobbletModMenus.PURSE_SHOP_GUI.get(), id, inv, extraData, 25);
		for (int i = 0; i < 25; i++)
			addCustomSlot(i, listingSlot(i, i < 24 ? 8 + (i % 8) * 18 : 152, i < 24 ? 18 + (i / 8) * 18 : 36));
		addPlayerSlots(inv);
	}

	@Override
	protected void slotChanged(int slotid, int ctype, int meta) {
		PacketDistributor.sendToServer(new PurseShopGUISlotMessage(slotid, x, y, z, ctype, meta));
	}
}
