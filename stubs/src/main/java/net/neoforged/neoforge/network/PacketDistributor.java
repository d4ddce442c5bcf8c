// Stand-in: codec, then handler, at once.
package net.neoforged.neoforge.network;
import net.minecraft.client.player.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.network.registration.*;
public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) { deliver(payload, PacketFlow.SERVERBOUND, LocalPlayer.current.server); }
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		if (player.client != null)
			deliver(payload, PacketFlow.CLIENTBOUND, player.client);
	}
	public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload) { level.players().forEach(p -> sendToPlayer(p, payload)); }
	/**
	 * Encodes, decodes and handles within the sending call, on the same thread, with no network
	 * between, unlike NeoForge.
	 */
	static void deliver(CustomPacketPayload payload, PacketFlow flow, Player receiver) {
		PayloadRegistrar.Channel channel = PayloadRegistrar.CHANNELS.get(payload.type());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		channel.codec().encode(buffer, payload);
		channel.handler().handle((CustomPacketPayload) channel.codec().decode(buffer), new IPayloadContext(flow, receiver));
	}
}
