/*
 * Stores the command's "amount" argument as the world-wide starting purse and marks the world
 * variables dirty so the new value is synced.
 */
package net.quaberex.cobblet.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;
import net.quaberex.cobblet.network.CobbletModVariables;

public class CmdSetStarterPurseProcProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// Any double the argument accepts is stored as is; no range is checked here.
		CobbletModVariables.WorldVariables.get(world).starting_purse = DoubleArgumentType.getDouble(arguments,
				"amount");
		CobbletModVariables.WorldVariables.get(world).markSyncDirty();
	}
}
