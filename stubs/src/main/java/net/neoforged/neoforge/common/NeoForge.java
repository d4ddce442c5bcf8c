// Stand-in: the game bus, a real one, which refuses listeners of mod-bus events.
package net.neoforged.neoforge.common;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public class NeoForge {
	public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(type -> {
		if (IModBusEvent.class.isAssignableFrom(type))
			throw new IllegalArgumentException(type.getName() + " is a mod-bus event, not for the game bus");
	}).build();
}
