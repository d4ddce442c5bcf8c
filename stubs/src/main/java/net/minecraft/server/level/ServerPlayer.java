// Stand-in: chat, client, menus.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.client.event.*;
public class ServerPlayer extends Player {
	public List<String> chat = new ArrayList<>();
	public LocalPlayer client;
	private int menuId;
	public ServerPlayer(ServerLevel level, String name) { super(level, name); }
	/**
	 * Overlay is ignored: all text lands in chat, not Minecraft's action bar.
	 */
	public void displayClientMessage(Component message, boolean overlay) { chat.add(message.getString()); }
	public void openMenu(SimpleMenuProvider provider, BlockPos pos) {
		closeContainer();
		containerMenu = provider.constructor().createMenu(++menuId, getInventory(), this);
		if (client != null) {
			// Client side built at once, without packets.
			client.containerMenu = containerMenu.getType().create(menuId, client.getInventory(), (RegistryFriendlyByteBuf) new RegistryFriendlyByteBuf().writeBlockPos(pos));
			client.screen = RegisterMenuScreensEvent.SCREENS.get(containerMenu.getType()).create(client.containerMenu, client.getInventory(), provider.getDisplayName());
			client.screen.init();
		}
	}
	public void closeContainer() {
		super.closeContainer();
		if (client != null) {
			client.containerMenu = null;
			client.screen = null;
		}
	}
}
