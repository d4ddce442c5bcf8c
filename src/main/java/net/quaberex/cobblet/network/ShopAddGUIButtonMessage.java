/*
 * Carries a shop add button press from client to server as four ints: the button index and a block
 * position. On arrival the handler moves to the server thread. It drops the press if that
 * position's chunk isn't loaded or the player no longer has a ShopAddGUIMenu open, and otherwise
 * runs the plus-one, minus-one or create procedure for index 0, 1 or 2. The message adds itself at
 * common setup through CobbletMod.addNetworkMessage.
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
import net.quaberex.cobblet.procedures.CshopGUIButtonCreateProcedure;
import net.quaberex.cobblet.procedures.CshopGUIButtonMinus1Procedure;
import net.quaberex.cobblet.procedures.CshopGUIButtonPlus1Procedure;
import net.quaberex.cobblet.world.inventory.ShopAddGUIMenu;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client-to-server notice of a button press on the shop add screen.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record ShopAddGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<ShopAddGUIButtonMessage> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("cobblet", "shop_add_gui_buttons"));
	/**
	 * Written and read in the same order, buttonID then x, y and z; changing one side alone would
	 * misread every field. At 4 bytes per int, a message takes 16 bytes.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ShopAddGUIButtonMessage> STREAM_CODEC = StreamCodec
			.of((RegistryFriendlyByteBuf buffer, ShopAddGUIButtonMessage message) -> {
				buffer.writeInt(message.buttonID);
				buffer.writeInt(message.x);
				buffer.writeInt(message.y);
				buffer.writeInt(message.z);
			}, (RegistryFriendlyByteBuf buffer) -> new ShopAddGUIButtonMessage(buffer.readInt(), buffer.readInt(),
					buffer.readInt(), buffer.readInt()));

	@Override
	public CustomPacketPayload.Type<ShopAddGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final ShopAddGUIButtonMessage message, final IPayloadContext context) {
		// The payload is registered for both directions, so a copy arriving at the client is
		// dropped here rather than run.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> {
				handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z);
			}).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// ignore positions whose chunk is not loaded
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// only act on the buttons of the menu the player has open
		if (!(entity.containerMenu instanceof ShopAddGUIMenu))
			return;
		// The ids are checked by separate ifs, but at most one can match; an unknown id such as 3
		// or -1 matches none and does nothing.
		if (buttonID == 0) {
			CshopGUIButtonPlus1Procedure.execute(entity);
		}
		if (buttonID == 1) {
			CshopGUIButtonMinus1Procedure.execute(entity);
		}
		if (buttonID == 2) {
			// Only create is given the world as well as the player.
			CshopGUIButtonCreateProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CobbletMod.addNetworkMessage(TYPE, STREAM_CODEC, ShopAddGUIButtonMessage::handleData);
	}
}
