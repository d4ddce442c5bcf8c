/*
 * Registers /setstarterpurse, limited to permission level 4, which passes the level and command
 * context to CmdSetStarterPurseProcProcedure. The amount argument has no bounds, so any double,
 * including a negative one, is accepted.
 */
package net.quaberex.cobblet.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.quaberex.cobblet.procedures.CmdSetStarterPurseProcProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class SetStarterPurseCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("setstarterpurse").requires(s -> s.hasPermission(4))
				.then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					CmdSetStarterPurseProcProcedure.execute(arguments.getSource().getUnsidedLevel(), arguments);
					return 0;
				})));
	}
}
