// Stand-in: players, commands, tick, block ticks, saved data.
package net.minecraft.server.level;
import com.mojang.brigadier.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.saveddata.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.*;
public class ServerLevel extends Level {
	public List<ServerPlayer> players = new ArrayList<>();
	public CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private DataStorage dataStorage;
	private List<Tick> ticks = new ArrayList<>();
	private long tickCount;
	private record Tick(BlockPos pos, Block block, long due) {}
	public record DataStorage(Map<String, SavedData> cache, Map<String, CompoundTag> saved) {
		public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
			// Loads from saved once per name and caches it; nothing writes back, while Minecraft
			// saves dirty data to disk.
			return (T) cache.computeIfAbsent(name, n -> saved.containsKey(n) ? factory.deserializer().apply(saved.get(n), HolderLookup.Provider.REGISTRIES) : factory.constructor().get());
		}
	}
	public ServerLevel(Map<String, CompoundTag> saved) {
		dataStorage = new DataStorage(new HashMap<>(), saved);
		// Commands register once, at construction; Minecraft fires this event on every reload.
		post(new RegisterCommandsEvent(dispatcher));
	}
	static void post(Event event) { NeoForge.EVENT_BUS.post(event); }
	public DataStorage getDataStorage() { return dataStorage; }
	public List<ServerPlayer> players() { return players; }
	public void login(ServerPlayer player) {
		players.add(player);
		post(new PlayerEvent.PlayerLoggedInEvent(player));
	}
	public void scheduleTick(BlockPos pos, Block block, int delay) { ticks.add(new Tick(pos, block, tickCount + delay)); }
	// due block ticks (while their block stands), each player's tick, then the server's
	public void tick() {
		tickCount++;
		List<Tick> due = ticks.stream().filter(t -> t.due <= tickCount).toList();
		ticks.removeAll(due);
		for (Tick t : due)
			if (getBlockState(t.pos).getBlock() == t.block)
				t.block.tick(getBlockState(t.pos), this, t.pos, RandomSource.create());
		List.copyOf(players).forEach(p -> post(new PlayerTickEvent.Post(p)));
		// No ServerTickEvent.Pre is posted here.
		post(new ServerTickEvent.Post());
	}
	public void runCommand(ServerPlayer player, int permission, String command) {
		try {
			dispatcher.execute(command, new CommandSourceStack(player, permission));
		} catch (Exception e) {
			player.displayClientMessage(Component.literal(e instanceof RuntimeException ? "An unexpected error occurred trying to execute that command" : e.getMessage()), false);
		}
	}
}
