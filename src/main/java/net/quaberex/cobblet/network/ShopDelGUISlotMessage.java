/*
 * Carries a slot event from the shop removal menu to the server as six ints: slot index, block x,
 * y, z, change type and a meta value. handleData ignores anything not travelling serverbound and
 * queues handleSlotAction on the main thread for the sending player. That method requires a loaded
 * chunk at the position and an open ShopDelGUIMenu before calling the removal pickup procedure.
 * Registration runs at common setup.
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
import net.quaberex.cobblet.procedures.CshopDelGuiPickupProcProcedure;
import net.quaberex.cobblet.world.inventory.ShopDelGUIMenu;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ShopDelGUISlotMessage(int slotID, int x, int y, int z, int changeType,
		int meta) implements CustomPacketPayload {
	/**
	 * The id shop_del_gui_slots in the cobblet namespace must be identical on both sides for the
	 * payload to be matched.
	 */
	public static final CustomPacketPayload.Type<ShopDelGUISlotMessage> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("cobblet", "shop_del_gui_slots"));
	/**
	 * Both lambdas use the order slotID, x, y, z, changeType, meta, which is also the record's
	 * component order the reader fills; changing either side alone scrambles the fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ShopDelGUISlotMessage> STREAM_CODEC = StreamCodec
			.of((RegistryFriendlyByteBuf buffer, ShopDelGUISlotMessage message) -> {
				buffer.writeInt(message.slotID);
				buffer.writeInt(message.x);
				buffer.writeInt(message.y);
				buffer.writeInt(message.z);
				buffer.writeInt(message.changeType);
				buffer.writeInt(message.meta);
			}, (RegistryFriendlyByteBuf buffer) -> new ShopDelGUISlotMessage(buffer.readInt(), buffer.readInt(),
					buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public CustomPacketPayload.Type<ShopDelGUISlotMessage> type() {
		return TYPE;
	}

	public static void handleData(final ShopDelGUISlotMessage message, final IPayloadContext context) {
		// Only serverbound packets are handled.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Deferred to the main thread so the world and the player's menu are touched off the
			// network thread.
			context.enqueueWork(() -> {
				handleSlotAction(context.player(), message.slotID, message.changeType, message.meta, message.x, message.y,
						message.z);
			}).exceptionally(e -> {
				// A failure in the queued work disconnects the sender with the exception's
				// message.
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleSlotAction(Player entity, int slot, int changeType, int meta, int x, int y, int z) {
		// The position is checked in the player's current level.
		Level world = entity.level();
		// ignore positions whose chunk is not loaded
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// only act on slots of the menu the player has open
		if (!(entity.containerMenu instanceof ShopDelGUIMenu))
			return;
		// Only change type 1 on slots 0 to 17 does anything, each passing its own index to
		// CshopDelGuiPickupProcProcedure; higher slots and other change types are dropped
		// silently.
		if (slot == 0 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 1 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 2 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 3 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 4 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 5 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 6 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 7 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 8 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 9 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 10 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 11 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 12 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 13 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 14 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 15 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 16 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
		if (slot == 17 && changeType == 1) {
			CshopDelGuiPickupProcProcedure.execute(world, entity, slot);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Hands the type, codec and handler to CobbletMod.addNetworkMessage during common setup.
		CobbletMod.addNetworkMessage(TYPE, STREAM_CODEC, ShopDelGUISlotMessage::handleData);
	}

}
