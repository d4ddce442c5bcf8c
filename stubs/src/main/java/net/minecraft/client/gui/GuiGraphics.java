// Stand-in: records the text drawn.
package net.minecraft.client.gui;
import java.util.*;
public class GuiGraphics {
	public List<String> text = new ArrayList<>();
	/**
	 * Only the text is kept; position, colour and shadow are dropped.
	 */
	public void drawString(Object font, String line, int x, int y, int color, boolean shadow) { text.add(line); }
	public void fill(int minX, int minY, int maxX, int maxY, int color) {}
}
