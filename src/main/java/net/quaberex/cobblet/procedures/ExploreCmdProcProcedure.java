package net.quaberex.cobblet.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class ExploreCmdProcProcedure {
	/**
	 * Moves the entity to a random spot up to 1000 blocks away on x and on z, one above the
	 * highest block there.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double x = entity.getX() + Mth.nextInt(RandomSource.create(), -1000, 1000);
		double z = entity.getZ() + Mth.nextInt(RandomSource.create(), -1000, 1000);
		entity.teleportTo(x, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(x), (int) Math.floor(z)), z);
	}
}
