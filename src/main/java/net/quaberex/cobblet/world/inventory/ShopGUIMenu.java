package net.quaberex.cobblet.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.quaberex.cobblet.procedures.ShopGuiItemPickupProcProcedure;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * From another version of the mod, with no screen or command: slots 0 to 8 offer what the cost in
 * slot 9 buys, and OpenShopGUICostPickupProcProcedure refills them every tick.
 */
public class ShopGUIMenu extends CobbletModMenu {
	public ShopGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CobbletModMenus.SHOP_GUI.get(), id, inv, extraData, 10);
		for (int i = 0; i < 9; i++) {
			final int slotid = i;
			addCustomSlot(i, new SlotItemHandler(internal, i, 8 + i * 18, 18) {
				// The cost is taken while the slot still shows what is bought
				@Override
				public ItemStack remove(int amount) {
					if (!world.isClientSide())
						ShopGuiItemPickupProcProcedure.execute(world, entity, slotid);
					return super.remove(amount);
				}

				@Override
				public boolean mayPlace(ItemStack stack) {
					return false;
				}
			});
		}
		addCustomSlot(9, new SlotItemHandler(internal, 9, 80, 54));
		addPlayerSlots(inv);
	}

	@Override
	public void removed(Player playerIn) {
		super.removed(playerIn);
		giveBack(playerIn, 9);
	}
}
