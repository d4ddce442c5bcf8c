/*
 * Block entity created for each placed ore generator block; it adds no fields or behaviour of its
 * own and only binds itself to the registered ORE_GENERATOR_BLOCK type.
 */
package net.quaberex.cobblet.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.quaberex.cobblet.init.CobbletModBlockEntities;

/**
 * Holds the generator's persistent data, where ogb_count is kept.
 */
public class OreGeneratorBlockBlockEntity extends BlockEntity {
	public OreGeneratorBlockBlockEntity(BlockPos position, BlockState state) {
		super(CobbletModBlockEntities.ORE_GENERATOR_BLOCK.get(), position, state);
	}
}
