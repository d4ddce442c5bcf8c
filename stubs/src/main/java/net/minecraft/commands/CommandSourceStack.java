// Stand-in: a player at a permission level.
package net.minecraft.commands;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
public record CommandSourceStack(ServerPlayer getEntity, int permission) {
	public boolean hasPermission(int level) { return permission >= level; }
	public Level getUnsidedLevel() { return getEntity.level(); }
}
