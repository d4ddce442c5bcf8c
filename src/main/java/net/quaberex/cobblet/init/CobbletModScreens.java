/*
 * On the client only, binds each of the three shop menu types to the screen class that draws it,
 * so opening a menu of that type shows the matching screen.
 */
package net.quaberex.cobblet.init;

import net.quaberex.cobblet.client.gui.PurseShopGUIScreen;
import net.quaberex.cobblet.client.gui.ShopAddGUIScreen;
import net.quaberex.cobblet.client.gui.ShopDelGUIScreen;
import net.quaberex.cobblet.world.inventory.PurseShopGUIMenu;
import net.quaberex.cobblet.world.inventory.ShopAddGUIMenu;
import net.quaberex.cobblet.world.inventory.ShopDelGUIMenu;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CobbletModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// The cast assumes the registered menu type produces this menu class; a mismatch would
		// fail with a ClassCastException when the screen opens.
		event.register(CobbletModMenus.SHOP_ADD_GUI.get(),
				(menu, inventory, title) -> new ShopAddGUIScreen((ShopAddGUIMenu) menu, inventory, title));
		event.register(CobbletModMenus.SHOP_DEL_GUI.get(),
				(menu, inventory, title) -> new ShopDelGUIScreen((ShopDelGUIMenu) menu, inventory, title));
		event.register(CobbletModMenus.PURSE_SHOP_GUI.get(),
				(menu, inventory, title) -> new PurseShopGUIScreen((PurseShopGUIMenu) menu, inventory, title));
	}

	/**
	 * Lets a screen receive a state change for one of its elements, identified by a type code and
	 * a name.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
