// Stand-in: only what the mod calls.
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
public class DoubleArgumentType {
	public static CommandDispatcher.ArgumentType<Double> doubleArg() {
		return word -> {
			try {
				// parseDouble also takes NaN or 1e3, which Brigadier rejects.
				return Double.parseDouble(word);
			} catch (NumberFormatException e) { throw new CommandSyntaxException("Expected double, got '" + word + "'"); }
		};
	}
	public static double getDouble(CommandContext<?> c, String name) { return c.getArgument(name, Double.class); }
}
