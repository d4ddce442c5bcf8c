/*
 * Turns a cobblestone block into the top of a generator structure. When a player right-clicks
 * cobblestone with the main hand, the code checks whether it sits in a
 * lava–cobblestone–water–water line along the x or z axis. If one of the four orientations
 * matches, the block directly below the cobblestone is replaced with the ore generator block. The
 * event handler feeds the clicked position and its state into the private check; the public
 * overload runs the same check without an event.
 */
package net.quaberex.cobblet.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.quaberex.cobblet.init.CobbletModBlocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class CobbleStoneRightClickProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Block right-click events fire once per hand, so skipping the off hand keeps the check to
		// one run per click.
		if (event.getHand() != InteractionHand.MAIN_HAND) {
			return;
		}
		execute(event, event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getLevel().getBlockState(event.getPos()));
	}

	/**
	 * Entry point for callers without an event; it forwards null as the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		execute(null, world, x, y, z, blockstate);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		boolean is_valid_structure = false;
		// Block states are shared instances, so == matches only plain cobblestone in its default
		// state.
		if (blockstate == Blocks.COBBLESTONE.defaultBlockState()) {
			is_valid_structure = false;
			// First orientation: lava at x-1 and a water source at x+2, with any water fluid
			// (flowing or source) at x+1. Lava and the far water must be in their default state,
			// which for these liquids is the source, while the middle cell is tested by fluid type
			// only. Example: cobblestone at (10,64,5) with lava at (9,64,5), water at (11,64,5)
			// and (12,64,5) places the generator at (10,63,5).
			if (world.getBlockState(BlockPos.containing(x - 1, y, z)) == Blocks.LAVA.defaultBlockState() && world
					.getBlockState(BlockPos.containing(x + 2, y, z)) == Blocks.WATER.defaultBlockState() && BuiltInRegistries.BLOCK
					.getKey(world.getFluidState(BlockPos.containing(x + 1, y, z)).createLegacyBlock().getBlock())
					.toString().equals(BuiltInRegistries.BLOCK.getKey(Blocks.WATER).toString())) {
				is_valid_structure = true;
			} else {
				// Mirror of the first case: lava at x+1, water fluid at x-1, water source at x-2.
				if (world.getBlockState(BlockPos.containing(x + 1, y, z)) == Blocks.LAVA.defaultBlockState() && world
						.getBlockState(BlockPos.containing(x - 2, y, z)) == Blocks.WATER.defaultBlockState() && BuiltInRegistries.BLOCK
						.getKey(world.getFluidState(BlockPos.containing(x - 1, y, z)).createLegacyBlock().getBlock())
						.toString().equals(BuiltInRegistries.BLOCK.getKey(Blocks.WATER).toString())) {
					is_valid_structure = true;
				} else {
					// Same pattern along z: lava at z+1, water fluid at z-1, water source at z-2.
					if (world.getBlockState(BlockPos.containing(x, y, z + 1)) == Blocks.LAVA.defaultBlockState()
							&& world
							.getBlockState(BlockPos.containing(x, y, z - 2)) == Blocks.WATER.defaultBlockState() && BuiltInRegistries.BLOCK
							.getKey(world.getFluidState(BlockPos.containing(x, y, z - 1)).createLegacyBlock().getBlock())
							.toString().equals(BuiltInRegistries.BLOCK.getKey(Blocks.WATER).toString())) {
						is_valid_structure = true;
					} else {
						// Last orientation: lava at z-1, water fluid at z+1, water source at z+2.
						if (world.getBlockState(BlockPos.containing(x, y, z - 1)) == Blocks.LAVA.defaultBlockState()
								&& world
								.getBlockState(BlockPos.containing(x, y, z + 2)) == Blocks.WATER.defaultBlockState() && BuiltInRegistries.BLOCK
								.getKey(world.getFluidState(BlockPos.containing(x, y, z + 1))
										.createLegacyBlock().getBlock()).toString()
								.equals(BuiltInRegistries.BLOCK.getKey(Blocks.WATER).toString())) {
							is_valid_structure = true;
						}
					}
				}
			}
			if (is_valid_structure) {
				// Whatever block is below the cobblestone is overwritten; flag 3 notifies
				// neighbours and sends the change to clients.
				world.setBlock(BlockPos.containing(x, y - 1, z), CobbletModBlocks.ORE_GENERATOR_BLOCK
						.get().defaultBlockState(), 3);
			}
		}
	}
}
