// Stand-in host: loads the mod as NeoForge would and plays it from the console (see the README).
package standin;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.items.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
public class Main {
	static HolderLookup.Provider registries = HolderLookup.Provider.REGISTRIES;
	static Registry<AttachmentType<?>> attachmentTypes = BuiltInRegistries.of(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
	static IEventBus modBus;
	static StringBuilder out;
	public static ServerLevel server;
	public static ServerPlayer dev;
	public static void main(String[] args) throws Exception {
		load();
		start(new HashMap<>(), new LinkedHashMap<>());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");)
			System.out.print(handle(line));
	}
	// Registers each @EventBusSubscriber class on the bus it names, constructs the @Mod class named in neoforge.mods.toml, posts the loading events
	public static synchronized void load() throws Exception {
		if (modBus != null)
			return;
		Blocks.AIR.asItem();
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		Path toml = Path.of(Main.class.getResource("/META-INF/neoforge.mods.toml").toURI()), root = toml.getParent().getParent();
		String modId = Files.readString(toml).replaceAll("(?s).*modId\\s*=\\s*\"([^\"]+)\".*", "$1");
		for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
			Class<?> type = Class.forName(root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", ""), false, Main.class.getClassLoader());
			// Ignores the annotation's dist list, so every subscriber is registered; NeoForge
			// registers a class only on the dists it names.
			if (type.isAnnotationPresent(EventBusSubscriber.class))
				(type.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
			if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
				type.getConstructor(IEventBus.class).newInstance(modBus);
		}
		for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.ATTACHMENT_TYPES))
			modBus.post(new DeferredRegister.RegisterEvent(key));
		for (Event event : List.of(new FMLCommonSetupEvent(), new RegisterPayloadHandlersEvent(), new RegisterMenuScreensEvent()))
			modBus.post(event);
	}
	// A new server on the saved data; Dev (with the client) and the saved players log in
	public static void start(Map<String, CompoundTag> savedData, Map<String, CompoundTag> savedPlayers) {
		server = new ServerLevel(savedData);
		join("Dev", Objects.requireNonNullElse(savedPlayers.remove("Dev"), new CompoundTag()));
		savedPlayers.forEach(Main::join);
	}
	static void join(String name, CompoundTag attachments) {
		ServerPlayer player = new ServerPlayer(server, name);
		for (String key : attachments.getAllKeys())
			((INBTSerializable<CompoundTag>) player.getData(attachmentTypes.get(ResourceLocation.parse(key)))).deserializeNBT(registries, attachments.getCompound(key));
		if (server.players.isEmpty())
			new LocalPlayer(dev = player);
		server.login(player);
	}
	// Saves every SavedData and each player's serializable attachments, and starts again from them
	static void restart() {
		Map<String, CompoundTag> savedData = new HashMap<>(), savedPlayers = new LinkedHashMap<>();
		// Every SavedData is saved, dirty or not; Minecraft writes only data marked dirty.
		server.getDataStorage().cache().forEach((name, data) -> savedData.put(name, data.save(new CompoundTag(), registries)));
		for (ServerPlayer player : server.players) {
			CompoundTag attachments = new CompoundTag();
			player.attachments.forEach((type, data) -> {
				if (data instanceof INBTSerializable<?> serializable)
					attachments.put(attachmentTypes.getKey(type).toString(), serializable.serializeNBT(registries));
			});
			savedPlayers.put(name(player), attachments);
		}
		start(savedData, savedPlayers);
	}
	// Runs one console line; gives its answer, the new chat lines and, while Dev has one open, the screen
	public static String handle(String line) {
		out = new StringBuilder();
		String[] a = line.trim().split(" +");
		var menu = dev.client.containerMenu;
		try {
			switch (a[0]) {
				case "" -> {}
				case "as" -> server.runCommand(player(a[1]), 0, line.trim().split(" +", 3)[2].replaceFirst("^/", ""));
				case "join" -> join(a[1], new CompoundTag());
				case "tick" -> {
					for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--)
						server.tick();
				}
				case "give" -> dev.getInventory().add(new ItemStack(get(BuiltInRegistries.ITEM, a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
				case "set" -> server.setBlock(pos(a), get(BuiltInRegistries.BLOCK, a[4]).defaultBlockState(), 3);
				case "block" -> {
					var blockEntity = server.getBlockEntity(pos(a));
					say(BuiltInRegistries.BLOCK.getKey(server.getBlockState(pos(a)).getBlock()) + " " + (blockEntity == null ? "" : blockEntity.getPersistentData()));
					if (server.getCapability(Capabilities.ItemHandler.BLOCK, pos(a), null) instanceof IItemHandler items)
						for (int i = 0; i < items.getSlots(); i++)
							say("  slot " + i, items.getStackInSlot(i));
				}
				case "use" -> NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(dev, InteractionHand.MAIN_HAND, pos(a)));
				case "drop" -> server.addFreshEntity(new ItemEntity(server, Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5]), new ItemStack(get(BuiltInRegistries.ITEM, a[1]), Integer.parseInt(a[2]))));
				case "click" -> { // the client's click first, then the server's, as the game's click packet does
					var serverMenu = dev.containerMenu;
					menu.clicked(Integer.parseInt(a[1]), dev.client);
					if (dev.containerMenu == serverMenu)
						serverMenu.clicked(Integer.parseInt(a[1]), dev);
				}
				case "press" -> dev.client.screen.buttons.get(Integer.parseInt(a[1])).onPress();
				case "inv" -> {
					for (int i = 0; i < 36; i++)
						say("inv " + i, dev.getInventory().items[i]);
				}
				case "pos" -> {
					ServerPlayer p = a.length > 1 ? player(a[1]) : dev;
					say(p.getX() + " " + p.getY() + " " + p.getZ());
				}
				case "tabs" -> BuiltInRegistries.of(Registries.CREATIVE_MODE_TAB).forEach(tab -> {
					say(tab.getDisplayName().getString());
					tab.getDisplayItems().forEach(item -> say("  " + BuiltInRegistries.ITEM.getKey(item)));
				});
				case "restart" -> restart();
				default -> {
					if (!a[0].startsWith("/"))
						throw new IllegalArgumentException("unknown line: " + line.trim());
					server.runCommand(dev, 4, line.trim().substring(1));
				}
			}
		} catch (Exception e) {
			say("Error: " + (menu == null && e instanceof NullPointerException ? "no screen is open" : e.getMessage()));
		}
		var client = dev.client.containerMenu;
		if (dev.containerMenu != null && client != null) { // the client's menu mirrors the server's
			for (int i = 0; i < client.slots.size(); i++)
				client.slots.get(i).set(dev.containerMenu.slots.get(i).getItem().copy());
			client.setCarried(dev.containerMenu.getCarried().copy());
		}
		for (ServerPlayer p : server.players) {
			p.chat.forEach(text -> say("[" + name(p) + "] " + text));
			p.chat.clear();
		}
		if (dev.client.screen != null) {
			GuiGraphics graphics = new GuiGraphics();
			dev.client.screen.render(graphics, 0, 0, 0);
			say("== " + dev.client.screen.title.getString() + " ==");
			graphics.text.forEach(text -> say("label: " + text));
			for (int i = 0; i < dev.client.screen.buttons.size(); i++)
				say("button " + i + ": " + dev.client.screen.buttons.get(i).getMessage().getString());
			for (int i = 0; i < client.slots.size(); i++)
				say("slot " + i, client.slots.get(i).getItem());
			say("carried", client.getCarried());
		}
		return out.toString();
	}
	static void say(String text) { out.append(text).append('\n'); }
	static void say(String name, ItemStack stack) {
		if (!stack.isEmpty())
			say(name + ": " + stack);
	}
	static String name(ServerPlayer player) { return player.getDisplayName().getString(); }
	static ServerPlayer player(String name) { return server.players.stream().filter(p -> name(p).equals(name)).findFirst().orElseThrow(() -> new IllegalArgumentException("no player " + name)); }
	static <T> T get(Registry<T> registry, String id) { return Optional.ofNullable(registry.get(ResourceLocation.parse(id))).orElseThrow(() -> new IllegalArgumentException("unknown id " + id)); }
	static BlockPos pos(String[] a) { return BlockPos.containing(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])); }
}
