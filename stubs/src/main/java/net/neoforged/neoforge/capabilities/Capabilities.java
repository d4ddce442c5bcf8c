// Stand-in: the block item handler.
package net.neoforged.neoforge.capabilities;
public class Capabilities {
	public static class ItemHandler {
		public static final Object BLOCK = new Object();
	}
}
