/*
 * Client screen for the shop delete menu. It draws a plain background, shows the player's
 * shop_del_page from their attached variables, and offers back, next and delete buttons. Each
 * button sends a ShopDelGUIButtonMessage with its index and the menu's x, y and z, and the server
 * acts on it.
 */
package net.quaberex.cobblet.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.quaberex.cobblet.network.CobbletModVariables;
import net.quaberex.cobblet.network.ShopDelGUIButtonMessage;
import net.quaberex.cobblet.world.inventory.ShopDelGUIMenu;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShopDelGUIScreen extends AbstractContainerScreen<ShopDelGUIMenu> {
	private final int x, y, z;
	private final Player entity;

	public ShopDelGUIScreen(ShopDelGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		guiGraphics.fill(this.leftPos, this.topPos, this.leftPos + this.imageWidth, this.topPos + this.imageHeight, -3750202);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Reads the client copy of the player's variables, which PlayerVariablesSyncMessage
		// overwrites. The value is a double, so it prints with a decimal point, for example 1.0.
		guiGraphics.drawString(this.font, "" + entity.getData(CobbletModVariables.PLAYER_VARIABLES).shop_del_page, 70, 66, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		// The index order fixes the ids: back is 0, next is 1 and delete is 2, matching the
		// server's dispatch in ShopDelGUIButtonMessage.
		String[] buttons = {"back", "next", "delete"};
		for (int i = 0; i < buttons.length; i++) {
			final int buttonID = i;
			this.addRenderableWidget(Button.builder(Component.translatable("gui.cobblet.shop_del_gui.button_" + buttons[i]), e -> {
				PacketDistributor.sendToServer(new ShopDelGUIButtonMessage(buttonID, x, y, z));
			}).bounds(this.leftPos + 7 + i * 54, this.topPos + 60, 50, 20).build());
		}
	}
}
