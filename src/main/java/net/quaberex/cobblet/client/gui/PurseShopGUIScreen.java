/*
 * Client screen for the purse shop menu. It takes the level and player from the menu it shows and
 * fills its area with a flat colour. On every frame it draws two labels whose text comes from
 * procedures: one given the player for the purse value, and one given the level and player for the
 * selected item's cost.
 */
package net.quaberex.cobblet.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.quaberex.cobblet.procedures.GetPlayerPurseValueProcedure;
import net.quaberex.cobblet.procedures.SelectedItemShopCostProcProcedure;
import net.quaberex.cobblet.world.inventory.PurseShopGUIMenu;

public class PurseShopGUIScreen extends AbstractContainerScreen<PurseShopGUIMenu> {
	private final Level world;
	private final Player entity;

	public PurseShopGUIScreen(PurseShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.entity = container.entity;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		guiGraphics.fill(this.leftPos, this.topPos, this.leftPos + this.imageWidth, this.topPos + this.imageHeight, -3750202);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Both strings are computed again on each render, so any change in what the procedures
		// read shows up on the next frame.
		guiGraphics.drawString(this.font, GetPlayerPurseValueProcedure.execute(entity), 7, 72, -12829636, false);
		guiGraphics.drawString(this.font, SelectedItemShopCostProcProcedure.execute(world, entity), 152, 56, -12829636, false);
	}
}
