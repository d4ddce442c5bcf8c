/*
 * Moves coins from the command sender's purse to the purse of the target named by the "player"
 * argument. The amount comes from the "amount" argument. The transfer needs a positive amount that
 * the sender's purse covers; otherwise the sender is told their balance, or nothing happens at
 * all. On a transfer the target is credited first and the sender debited second, each attachment
 * marked for sync, and then each side gets a chat message. The helper at the bottom resolves the
 * target entity, returning null when the argument cannot be resolved.
 */
package net.quaberex.cobblet.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.quaberex.cobblet.network.CobbletModVariables;

@SuppressWarnings("ALL")
public class CmdPayProcProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// Zero or negative amounts end the command silently, with no message to the sender.
		if (!(DoubleArgumentType.getDouble(arguments, "amount") > 0))
			return;
		// The test is inclusive: with a purse of 50, paying 50 passes and leaves the sender at 0.
		if (entity.getData(CobbletModVariables.PLAYER_VARIABLES).player_purse >= DoubleArgumentType.getDouble(
				arguments, "amount")) {
			{
				// Credit happens before debit. When a player pays themselves, both blocks touch
				// the same purse: 10 paying 5 goes to 15, then back to 10.
				CobbletModVariables.PlayerVariables _vars = commandParameterEntity(arguments, "player")
						.getData(CobbletModVariables.PLAYER_VARIABLES);
				_vars.player_purse = commandParameterEntity(arguments, "player").getData(CobbletModVariables.PLAYER_VARIABLES).player_purse + DoubleArgumentType.getDouble(
						arguments, "amount");
				_vars.markSyncDirty();
			}
			{
				CobbletModVariables.PlayerVariables _vars = entity.getData(CobbletModVariables.PLAYER_VARIABLES);
				_vars.player_purse = entity.getData(CobbletModVariables.PLAYER_VARIABLES).player_purse - DoubleArgumentType.getDouble(
						arguments, "amount");
				_vars.markSyncDirty();
			}
			// Messages are only sent from the server-side level, so the client copy of the command
			// prints nothing.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("✔️ Successfully sent " + DoubleArgumentType.getDouble(
						arguments, "amount") + " Coins to " + commandParameterEntity(arguments,
								"player").getDisplayName().getString() + " ✔️"), false);
			if (commandParameterEntity(arguments, "player") instanceof Player _player && !_player.level()
					.isClientSide())
				_player.displayClientMessage(Component.literal("You just received " + DoubleArgumentType.getDouble(
						arguments, "amount") + "Coins from" + entity.getDisplayName().getString() + "."), false);
		} else {
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("❌ Not enough coins to send! You have: " + entity.getData(
						CobbletModVariables.PLAYER_VARIABLES).player_purse + "Coins ❌"), false);
		}
	}

	/**
	 * Resolves an entity argument by name; on a syntax error it prints the stack trace and returns
	 * null instead of throwing.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return (EntityArgument.getEntity(arguments, parameter));
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}
}
