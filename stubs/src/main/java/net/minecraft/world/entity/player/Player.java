// Stand-in: inventory and open menu.
package net.minecraft.world.entity.player;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
public abstract class Player extends Entity {
	private Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;
	protected Player(Level level, String name) { super(level, name, 0.5, 64, 0.5); }
	public Inventory getInventory() { return inventory; }
	public void displayClientMessage(Component message, boolean overlay) {}
	public void closeContainer() {
		if (containerMenu != null)
			containerMenu.removed(this);
		// Null here; Minecraft falls back to the inventory menu.
		containerMenu = null;
	}
}
