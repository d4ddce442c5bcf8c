// Stand-in: only what the mod calls.
package net.minecraft.commands;
import com.mojang.brigadier.*;
public class Commands {
	/**
	 * Minecraft returns a LiteralArgumentBuilder here.
	 */
	public static CommandDispatcher.Node<CommandSourceStack> literal(String name) { return new CommandDispatcher.Node<>(name, null); }
	public static CommandDispatcher.Node<CommandSourceStack> argument(String name, CommandDispatcher.ArgumentType<?> type) { return new CommandDispatcher.Node<>(name, type); }
}
