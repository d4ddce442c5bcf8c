/*
 * Defines a block with a block entity that drives itself through scheduled ticks. Placing it
 * schedules a tick one game tick ahead, and each tick runs the generator procedure at the block's
 * coordinates and then schedules the next one, so the procedure repeats every game tick.
 */
package net.quaberex.cobblet.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.quaberex.cobblet.block.entity.OreGeneratorBlockBlockEntity;
import net.quaberex.cobblet.procedures.OreGeneratorBlockOnTickUpdateProcedure;

public class OreGeneratorBlockBlock extends Block implements EntityBlock {
	public OreGeneratorBlockBlock() {
		super(BlockBehaviour.Properties.of());
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// Starts the chain; without this first schedule, tick would never be called.
		world.scheduleTick(pos, this, 1);
	}

	/**
	 * Runs the generator's procedure and schedules the next tick, for as long as the block stands.
	 */
	@Override
	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		OreGeneratorBlockOnTickUpdateProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		// Re-arming here on every tick is what keeps the loop going.
		world.scheduleTick(pos, this, 1);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new OreGeneratorBlockBlockEntity(pos, state);
	}
}
