/*
 * Client screen for the shop add menu that draws a plain background and three buttons. A press
 * sends a ShopAddGUIButtonMessage to the server with the button's index and the menu's x, y and z,
 * and the server decides what the button does.
 */
package net.quaberex.cobblet.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.quaberex.cobblet.network.ShopAddGUIButtonMessage;
import net.quaberex.cobblet.world.inventory.ShopAddGUIMenu;
import net.neoforged.neoforge.network.PacketDistributor;

public class ShopAddGUIScreen extends AbstractContainerScreen<ShopAddGUIMenu> {
	private final int x, y, z;

	public ShopAddGUIScreen(ShopAddGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		guiGraphics.fill(this.leftPos, this.topPos, this.leftPos + this.imageWidth, this.topPos + this.imageHeight, -3750202);
	}

	@Override
	public void init() {
		super.init();
		// The array order sets the ids the server dispatches on: plus1 is 0, minus1 is 1 and
		// create is 2, so reordering changes which action each button triggers.
		String[] buttons = {"plus1", "minus1", "create"};
		// Buttons are 50 wide and start 54 apart from offset 7, so create, at index 2, starts at
		// leftPos + 115.
		for (int i = 0; i < buttons.length; i++) {
			final int buttonID = i;
			this.addRenderableWidget(Button.builder(Component.translatable("gui.cobblet.shop_add_gui.button_" + buttons[i]), e -> {
				PacketDistributor.sendToServer(new ShopAddGUIButtonMessage(buttonID, x, y, z));
			}).bounds(this.leftPos + 7 + i * 54, this.topPos + 60, 50, 20).build());
		}
	}
}
