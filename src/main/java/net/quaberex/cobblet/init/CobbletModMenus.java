/*
 * Registers the menu types behind the four shop screens under the cobblet namespace. Each is built
 * through IMenuTypeExtension, so its constructor receives the extra data buffer sent when the menu
 * opens on the client. MenuAccessor is the interface for reaching a menu's slots by integer id.
 */
package net.quaberex.cobblet.init;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.quaberex.cobblet.world.inventory.PurseShopGUIMenu;
import net.quaberex.cobblet.world.inventory.ShopAddGUIMenu;
import net.quaberex.cobblet.world.inventory.ShopDelGUIMenu;
import net.quaberex.cobblet.world.inventory.ShopGUIMenu;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CobbletModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "cobblet");
	/**
	 * Clients build menus from these types, while the commands build the server side directly with
	 * a null buffer.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<ShopAddGUIMenu>> SHOP_ADD_GUI = REGISTRY.register("shop_add_gui", () -> IMenuTypeExtension.create(ShopAddGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ShopDelGUIMenu>> SHOP_DEL_GUI = REGISTRY.register("shop_del_gui", () -> IMenuTypeExtension.create(ShopDelGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<PurseShopGUIMenu>> PURSE_SHOP_GUI = REGISTRY.register("purse_shop_gui", () -> IMenuTypeExtension.create(PurseShopGUIMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<ShopGUIMenu>> SHOP_GUI = REGISTRY.register("shop_gui", () -> IMenuTypeExtension.create(ShopGUIMenu::new));

	/**
	 * Gives procedures the menu's own slots by their id.
	 */
	public interface MenuAccessor {
		Map<Integer, Slot> getSlots();
	}
}
