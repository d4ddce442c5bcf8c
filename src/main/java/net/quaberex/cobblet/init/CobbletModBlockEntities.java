/*
 * Holds the deferred register for block entity types under the cobblet namespace, with one entry
 * that ties OreGeneratorBlockBlockEntity to the ore generator block.
 */
package net.quaberex.cobblet.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.quaberex.cobblet.block.entity.OreGeneratorBlockBlockEntity;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CobbletModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "cobblet");
	/**
	 * The block is fetched inside the supplier, so the lookup happens only when this type is
	 * built; build(null) supplies no data fixer type.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<OreGeneratorBlockBlockEntity>> ORE_GENERATOR_BLOCK = REGISTRY.register("ore_generator_block",
			() -> BlockEntityType.Builder.of(OreGeneratorBlockBlockEntity::new, CobbletModBlocks.ORE_GENERATOR_BLOCK.get()).build(null));
}
