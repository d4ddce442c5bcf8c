/*
 * Holds the mod's shared state and keeps clients in step with it. The shop lists and the starting
 * purse live in WorldVariables, a SavedData kept per server level and mirrored on the client in
 * one static copy. Per-player values live in PlayerVariables, an attachment saved with the player
 * and kept across death. Both reach clients as whole NBT snapshots: world data when markSyncDirty
 * is called on a server instance and on login, respawn or dimension change, and player data when
 * its own markSyncDirty is called. The two sync messages are added to CobbletMod's payload list at
 * common setup.
 */
package net.quaberex.cobblet.network;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.quaberex.cobblet.CobbletMod;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class CobbletModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, CobbletMod.MODID);
	/**
	 * serializable makes the attachment save and load through PlayerVariables' own NBT methods;
	 * copyOnDeath carries the values over to the respawned player.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(PlayerVariables::new).copyOnDeath().build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both are handed to the registrar in CobbletMod's single registration pass; adding them
		// after that pass would throw.
		CobbletMod.addNetworkMessage(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
		CobbletMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * A player who logs in, respawns or changes dimension gets the variables of the level they are now in and their own.
	 */
	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			syncPlayer(event);
		}

		@SubscribeEvent
		public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
			syncPlayer(event);
		}

		@SubscribeEvent
		public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
			syncPlayer(event);
		}

		private static void syncPlayer(PlayerEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				// Only this player is sent the world snapshot, built by save just as a broadcast
				// would be.
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(WorldVariables.get(player.level()).save(new CompoundTag(), player.registryAccess())));
				// Here markSyncDirty only resends the player's values to that player; none of them
				// is changed.
				player.getData(PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}

	/**
	 * One instance per server level, created on first access and saved under DATA_NAME; clientSide
	 * is the single client copy that sync messages overwrite.
	 */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "cobblet_worldvars";
		static WorldVariables clientSide = new WorldVariables();
		/**
		 * Set by get on each server lookup; on the client copy it stays null, so markSyncDirty
		 * there marks the data dirty but sends nothing.
		 */
		private ServerLevel level;
		public double starting_purse = 0;
		public ArrayList<Object> shop_items = new ArrayList<>();
		public ArrayList<Object> shop_items_count = new ArrayList<>();
		public ArrayList<Object> shop_cost_items = new ArrayList<>();
		public ArrayList<Object> shop_cost_items_count = new ArrayList<>();

		public static WorldVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			WorldVariables data = new WorldVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * Each list is replaced rather than merged, so a sync overwrites the client copy
		 * wholesale. A tag missing a key yields 0 or an empty list, since getDouble and getList
		 * fall back to those.
		 */
		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			starting_purse = nbt.getDouble("starting_purse");
			shop_items = NbtArrayLists.loadGlobalWorld(nbt.getList("shop_items", Tag.TAG_COMPOUND), lookupProvider);
			shop_items_count = NbtArrayLists.loadGlobalWorld(nbt.getList("shop_items_count", Tag.TAG_COMPOUND), lookupProvider);
			shop_cost_items = NbtArrayLists.loadGlobalWorld(nbt.getList("shop_cost_items", Tag.TAG_COMPOUND), lookupProvider);
			shop_cost_items_count = NbtArrayLists.loadGlobalWorld(nbt.getList("shop_cost_items_count", Tag.TAG_COMPOUND), lookupProvider);
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("starting_purse", starting_purse);
			nbt.put("shop_items", NbtArrayLists.saveGlobalWorld(shop_items, lookupProvider));
			nbt.put("shop_items_count", NbtArrayLists.saveGlobalWorld(shop_items_count, lookupProvider));
			nbt.put("shop_cost_items", NbtArrayLists.saveGlobalWorld(shop_cost_items, lookupProvider));
			nbt.put("shop_cost_items_count", NbtArrayLists.saveGlobalWorld(shop_cost_items_count, lookupProvider));
			return nbt;
		}

		/**
		 * Marks the data to be saved and sends it to the players of its level.
		 */
		public void markSyncDirty() {
			// setDirty makes the level's data storage write this instance on its next save.
			this.setDirty();
			if (level != null)
				PacketDistributor.sendToPlayersInDimension(level, new SavedDataSyncMessage(save(new CompoundTag(), level.registryAccess())));
		}

		/**
		 * The server's data on a server level, the copy the server sent on a client level.
		 */
		public static WorldVariables get(LevelAccessor world) {
			// computeIfAbsent loads from disk through load, or creates a fresh instance, the first
			// time, and returns the same cached instance after that.
			if (world instanceof ServerLevel level) {
				WorldVariables data = level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(WorldVariables::new, WorldVariables::load), DATA_NAME);
				// Recording the level here gives markSyncDirty a dimension to broadcast to.
				data.level = level;
				return data;
			}
			// Anything that is not a ServerLevel, including a client level, gets the shared client
			// copy.
			return clientSide;
		}
	}

	public record SavedDataSyncMessage(CompoundTag data) implements CustomPacketPayload {
		public static final Type<SavedDataSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CobbletMod.MODID, "saved_data_sync"));
		/**
		 * The whole CompoundTag is written every time; there are no partial updates.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SavedDataSyncMessage message) -> buffer.writeNbt(message.data),
				(RegistryFriendlyByteBuf buffer) -> new SavedDataSyncMessage(buffer.readNbt()));

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			// Only messages travelling to the client are applied; a copy that arrives at the
			// server is ignored.
			if (context.flow() == PacketFlow.CLIENTBOUND) {
				// enqueueWork moves the read onto the main thread, and any exception it throws
				// disconnects with that exception's message.
				context.enqueueWork(() -> WorldVariables.clientSide.read(message.data, context.player().registryAccess())).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}

	/**
	 * Attached to each player; serializeNBT and deserializeNBT handle both saving and the sync
	 * payload, so the two always carry the same fields.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Owner given by the attachment system; it supplies the level for the starting purse and
		 * the player to sync to.
		 */
		private final IAttachmentHolder holder;
		public double player_purse = 0;
		public ItemStack shop_del_selected_item = ItemStack.EMPTY;
		public ItemStack selected_buy_item = ItemStack.EMPTY;
		public double shop_del_open = 0;
		public double shop_del_page = 1;

		/**
		 * Variables made for the first time start with the world's starting purse.
		 */
		public PlayerVariables(IAttachmentHolder holder) {
			this.holder = holder;
			// The starting purse is read only when the values are first made. If starting_purse is
			// 100, a new player starts with 100, and a later change to starting_purse leaves
			// existing players alone.
			if (holder instanceof Entity entity)
				player_purse = WorldVariables.get(entity.level()).starting_purse;
		}

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("player_purse", player_purse);
			// saveOptional writes an empty stack as an empty tag, and parseOptional reads that
			// back as EMPTY, so unset stacks survive a round trip.
			nbt.put("shop_del_selected_item", shop_del_selected_item.saveOptional(lookupProvider));
			nbt.put("selected_buy_item", selected_buy_item.saveOptional(lookupProvider));
			nbt.putDouble("shop_del_open", shop_del_open);
			nbt.putDouble("shop_del_page", shop_del_page);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			player_purse = nbt.getDouble("player_purse");
			shop_del_selected_item = ItemStack.parseOptional(lookupProvider, nbt.getCompound("shop_del_selected_item"));
			selected_buy_item = ItemStack.parseOptional(lookupProvider, nbt.getCompound("selected_buy_item"));
			shop_del_open = nbt.getDouble("shop_del_open");
			shop_del_page = nbt.getDouble("shop_del_page");
		}

		/**
		 * Sends the values to the player they belong to. They are saved with the player.
		 */
		public void markSyncDirty() {
			// Only a server player holder sends anything; on the client this does nothing.
			if (holder instanceof ServerPlayer player)
				PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(serializeNBT(player.registryAccess())));
		}
	}

	public record PlayerVariablesSyncMessage(CompoundTag data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(CobbletMod.MODID, "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data),
				(RegistryFriendlyByteBuf buffer) -> new PlayerVariablesSyncMessage(buffer.readNbt()));

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Runs on the client's main thread against the local player's own attachment and
			// overwrites every field from the tag.
			if (context.flow() == PacketFlow.CLIENTBOUND) {
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data)).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
