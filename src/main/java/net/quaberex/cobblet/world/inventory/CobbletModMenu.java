package net.quaberex.cobblet.world.inventory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.quaberex.cobblet.init.CobbletModMenus;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * What the mod's menus share: their own slots first, by id, then the player's inventory.
 */
public abstract class CobbletModMenu extends AbstractContainerMenu implements CobbletModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	protected final ItemStackHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	protected CobbletModMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf extraData, int size) {
		super(type, id);
		this.entity = inv.player;
		this.world = inv.player.level();
		this.internal = new ItemStackHandler(size);
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	protected void addCustomSlot(int slotid, Slot slot) {
		this.customSlots.put(slotid, this.addSlot(slot));
	}

	protected void addPlayerSlots(Inventory inv) {
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	/**
	 * A listing slot: it takes nothing put in, and taking from it on the client tells the server
	 * through slotChanged.
	 */
	protected Slot listingSlot(int slotid, int x, int y) {
		return new SlotItemHandler(internal, slotid, x, y) {
			@Override
			public void onTake(Player entity, ItemStack stack) {
				super.onTake(entity, stack);
				if (world.isClientSide())
					slotChanged(slotid, 1, 0);
			}

			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}
		};
	}

	protected void slotChanged(int slotid, int ctype, int meta) {
	}

	/**
	 * Gives the player copies of what the slots still hold: a stack in a slot may also be stored
	 * in the shop lists.
	 */
	protected void giveBack(Player playerIn, int... slotids) {
		if (playerIn instanceof ServerPlayer)
			for (int i : slotids) {
				playerIn.getInventory().placeItemBackInInventory(internal.getStackInSlot(i).copy());
				internal.setStackInSlot(i, ItemStack.EMPTY);
			}
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return Collections.unmodifiableMap(customSlots);
	}
}
