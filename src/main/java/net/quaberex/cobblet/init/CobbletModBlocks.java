/*
 * Declares the cobblet block register and its one entry, the ore generator block, built by
 * OreGeneratorBlockBlock's no-argument constructor.
 */
package net.quaberex.cobblet.init;

import net.minecraft.world.level.block.Block;
import net.quaberex.cobblet.block.OreGeneratorBlockBlock;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CobbletModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("cobblet");

	public static final DeferredBlock<Block> ORE_GENERATOR_BLOCK = REGISTRY.register("ore_generator_block",
			OreGeneratorBlockBlock::new);
}
