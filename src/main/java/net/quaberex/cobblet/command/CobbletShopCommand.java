/*
 * Registers the cobbletshop command tree when commands are registered. The bare command opens the
 * purse shop menu and then runs the populate procedure. The add and del subcommands, gated to
 * permission level 4, open the add and delete menus. Giving del an item argument skips the menu
 * and passes the whole command context to the delete procedure. A menu opens only when the source
 * is a server player, but the populate and delete procedures run whatever the source is.
 */
package net.quaberex.cobblet.command;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.MenuConstructor;
import net.quaberex.cobblet.procedures.CobbletShopDelProcProcedure;
import net.quaberex.cobblet.procedures.PurseShopPopulateProcProcedure;
import net.quaberex.cobblet.world.inventory.PurseShopGUIMenu;
import net.quaberex.cobblet.world.inventory.ShopAddGUIMenu;
import net.quaberex.cobblet.world.inventory.ShopDelGUIMenu;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * /cobbletshop opens the purse shop for anyone; add and del are for operators.
 */
@EventBusSubscriber
public class CobbletShopCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("cobbletshop").executes(arguments -> {
			Entity entity = arguments.getSource().getEntity();
			openMenu(entity, "PurseShopGUI", (id, inventory, player) -> new PurseShopGUIMenu(id, inventory, null));
			PurseShopPopulateProcProcedure.execute(arguments.getSource().getUnsidedLevel(), entity);
			// Every branch returns 0, whether or not a menu actually opened.
			return 0;
		}).then(Commands.literal("add").requires(s -> s.hasPermission(4)).executes(arguments -> {
			openMenu(arguments.getSource().getEntity(), "ShopAddGUI", (id, inventory, player) -> new ShopAddGUIMenu(id, inventory, null));
			return 0;
		})).then(Commands.literal("del").requires(s -> s.hasPermission(4)).executes(arguments -> {
			openMenu(arguments.getSource().getEntity(), "ShopDelGUI", (id, inventory, player) -> new ShopDelGUIMenu(id, inventory, null));
			return 0;
		}).then(Commands.argument("wanted_item", ItemArgument.item(event.getBuildContext())).executes(arguments -> {
			CobbletShopDelProcProcedure.execute(arguments.getSource().getUnsidedLevel(), arguments);
			return 0;
		}))));
	}

	/**
	 * Sources that are not server players, such as the console, get no menu; for a player, their
	 * own block position is sent along when the menu opens.
	 */
	private static void openMenu(Entity entity, String title, MenuConstructor menu) {
		if (entity instanceof ServerPlayer _ent)
			_ent.openMenu(new SimpleMenuProvider(menu, Component.literal(title)), _ent.blockPosition());
	}
}
