// Stand-in: a player by name, found when read.
package net.minecraft.commands.arguments;
import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
public class EntityArgument {
	/**
	 * Takes one word as a name; Minecraft also parses selectors and UUIDs.
	 */
	public static CommandDispatcher.ArgumentType<String> player() { return word -> word; }
	public static Entity getEntity(CommandContext<CommandSourceStack> c, String name) throws CommandSyntaxException {
		for (Entity player : ((ServerLevel) c.getSource().getUnsidedLevel()).players())
			if (player.getDisplayName().getString().equals(c.getArgument(name, String.class)))
				return player;
		throw new CommandSyntaxException("No player was found");
	}
}
