// Stand-in: screen factories.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public class RegisterMenuScreensEvent extends Event implements IModBusEvent {
	public static final Map<MenuType<?>, ScreenConstructor> SCREENS = new HashMap<>();
	public interface ScreenConstructor { AbstractContainerScreen<?> create(AbstractContainerMenu menu, Inventory inventory, Component title); }
	/**
	 * A second factory for one type silently replaces the first, where Minecraft throws.
	 */
	public void register(MenuType<?> type, ScreenConstructor factory) { SCREENS.put(type, factory); }
}
