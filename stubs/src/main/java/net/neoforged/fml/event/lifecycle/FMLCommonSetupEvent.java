// Stand-in: only what the mod calls.
package net.neoforged.fml.event.lifecycle;
import net.neoforged.bus.api.*;
public class FMLCommonSetupEvent extends Event {}
