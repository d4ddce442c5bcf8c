// Stand-in: a label and its press.
package net.minecraft.client.gui.components;
import java.util.function.*;
import net.minecraft.network.chat.*;
public record Button(Component getMessage, Consumer<Button> action) {
	public static Button builder(Component message, Consumer<Button> action) { return new Button(message, action); }
	/**
	 * Position and size are ignored here, unlike Minecraft's builder.
	 */
	public Button bounds(int x, int y, int width, int height) { return this; }
	public Button build() { return this; }
	public void onPress() { action.accept(this); }
}
