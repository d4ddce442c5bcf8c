/*
 * Registers an /explore command, limited to permission level 4, that hands the source's level and
 * entity to ExploreCmdProcProcedure.
 */
package net.quaberex.cobblet.command;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.quaberex.cobblet.procedures.ExploreCmdProcProcedure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class ExploreCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.literal("explore").requires(s -> s.hasPermission(4)).executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					Entity entity = arguments.getSource().getEntity();
					// Sources without an entity, such as the server console, get the level's
					// shared fake player instead, so the procedure receives a non-null entity
					// whenever the level is a ServerLevel.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);

					ExploreCmdProcProcedure.execute(world, entity);
					return 0;
				}));
	}
}
