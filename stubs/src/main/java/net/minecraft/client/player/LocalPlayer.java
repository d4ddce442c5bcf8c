// Stand-in: the client's player and screen.
package net.minecraft.client.player;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public class LocalPlayer extends Player {
	public static LocalPlayer current;
	public ServerPlayer server;
	public AbstractContainerScreen<?> screen;
	public LocalPlayer(ServerPlayer server) {
		// Minecraft passes its ClientLevel; here a new client-side Level.
		super(new Level() {
			public boolean isClientSide() { return true; }
		}, server.getDisplayName().getString());
		this.server = server;
		server.client = current = this;
	}
}
