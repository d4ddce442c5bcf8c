/*
 * Carries a purse shop slot event to the server as six ints: slot index, block x, y, z, change
 * type and a meta value. handleData accepts the packet only when it travels serverbound and runs
 * handleSlotAction on the server's main thread with the sending player. handleSlotAction acts only
 * while that position's chunk is loaded and the player still has a PurseShopGUIMenu open, then
 * routes the slot to one of two pickup procedures. The handler is registered during common setup.
 */
package net.quaberex.cobblet.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.quaberex.cobblet.CobbletMod;
import net.quaberex.cobblet.procedures.OutputItemPickupProcProcedure;
import net.quaberex.cobblet.procedures.PurseShopPickupItemProcProcedure;
import net.quaberex.cobblet.world.inventory.PurseShopGUIMenu;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record PurseShopGUISlotMessage(int slotID, int x, int y, int z, int changeType,
		int meta) implements CustomPacketPayload {
	/**
	 * The id purse_shop_gui_slots in the cobblet namespace must match on client and server for the
	 * payload to be recognised.
	 */
	public static final CustomPacketPayload.Type<PurseShopGUISlotMessage> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("cobblet", "purse_shop_gui_slots"));
	/**
	 * The writer emits slotID, x, y, z, changeType, meta, and the reader passes six reads to the
	 * constructor in that same record order, so reordering one side without the other swaps
	 * fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, PurseShopGUISlotMessage> STREAM_CODEC = StreamCodec
			.of((RegistryFriendlyByteBuf buffer, PurseShopGUISlotMessage message) -> {
				buffer.writeInt(message.slotID);
				buffer.writeInt(message.x);
				buffer.writeInt(message.y);
				buffer.writeInt(message.z);
				buffer.writeInt(message.changeType);
				buffer.writeInt(message.meta);
			}, (RegistryFriendlyByteBuf buffer) -> new PurseShopGUISlotMessage(buffer.readInt(), buffer.readInt(),
					buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public CustomPacketPayload.Type<PurseShopGUISlotMessage> type() {
		return TYPE;
	}

	public static void handleData(final PurseShopGUISlotMessage message, final IPayloadContext context) {
		// Packets arriving in the clientbound direction are ignored.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Work is queued onto the main thread because the handler is called on the network
			// thread, where the world and menus must not be touched.
			context.enqueueWork(() -> {
				handleSlotAction(context.player(), message.slotID, message.changeType, message.meta, message.x, message.y,
						message.z);
			}).exceptionally(e -> {
				// If the queued work throws, the sending connection is closed with the exception's
				// message.
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleSlotAction(Player entity, int slot, int changeType, int meta, int x, int y, int z) {
		// The chunk check uses the player's own level, so the coordinates are read in the
		// dimension the player is in.
		Level world = entity.level();
		// ignore positions whose chunk is not loaded
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// only act on slots of the menu the player has open
		if (!(entity.containerMenu instanceof PurseShopGUIMenu))
			return;
		// Only change type 1 acts; slots 0 to 23 each pass their own index to the same procedure,
		// and any other slot or change type does nothing.
		if (slot == 0 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 1 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 2 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 3 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 4 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 5 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 6 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 7 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 8 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 9 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 10 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 11 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 12 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 13 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 14 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 15 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 16 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 17 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 18 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 19 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 20 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 21 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 22 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		if (slot == 23 && changeType == 1) {
			PurseShopPickupItemProcProcedure.execute(world, entity, slot);
		}
		// Slot 24 goes to a separate procedure that takes no slot index.
		if (slot == 24 && changeType == 1) {
			OutputItemPickupProcProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Hands the type, codec and handler to CobbletMod.addNetworkMessage during common setup.
		CobbletMod.addNetworkMessage(TYPE, STREAM_CODEC, PurseShopGUISlotMessage::handleData);
	}

}
