// Stand-in: only what the mod calls.
package net.neoforged.neoforge.event;
import com.mojang.brigadier.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.neoforged.bus.api.*;
public class RegisterCommandsEvent extends Event {
	private CommandDispatcher<CommandSourceStack> dispatcher;
	public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) { this.dispatcher = dispatcher; }
	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
	/**
	 * Always the shared registries here, not a per-event command build context.
	 */
	public HolderLookup.Provider getBuildContext() { return HolderLookup.Provider.REGISTRIES; }
}
