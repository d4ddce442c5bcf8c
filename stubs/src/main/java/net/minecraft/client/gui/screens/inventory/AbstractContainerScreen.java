// Stand-in: title, buttons, background, labels.
package net.minecraft.client.gui.screens.inventory;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	public List<Button> buttons = new ArrayList<>();
	public Component title;
	protected T menu;
	protected Object font = null;
	protected int leftPos, topPos, imageWidth = 176, imageHeight = 166;
	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; this.title = title; }
	public void init() {}
	protected void addRenderableWidget(Button button) { buttons.add(button); }
	/**
	 * Only the background and labels are drawn here; Minecraft's screen also draws widgets, slots
	 * and items.
	 */
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBg(graphics, partialTick, mouseX, mouseY);
		renderLabels(graphics, mouseX, mouseY);
	}
	protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);
	protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {}
}
