/*
 * Registers /pay with a target player and a double amount. No permission requirement is set, so
 * any source can run it; the command context and the sender are handed to the pay procedure.
 */
package net.quaberex.cobblet.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.quaberex.cobblet.procedures.CmdPayProcProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class PayCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("pay").then(Commands.argument("player", EntityArgument.player())
				.then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().getEntity();
					// A source with no entity, such as the console, is given a server fake player,
					// so the procedure gets a non-null sender whenever the level is a ServerLevel.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);

					CmdPayProcProcedure.execute(arguments, entity);
					return 0;
				}))));
	}
}
