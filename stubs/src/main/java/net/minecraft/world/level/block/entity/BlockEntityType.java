// Stand-in: a block entity factory.
package net.minecraft.world.level.block.entity;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public record BlockEntityType<T extends BlockEntity>(BiFunction<BlockPos, BlockState, T> factory) {
	public BlockEntityType<T> build(Object dataType) { return this; }
	public static class Builder {
		/**
		 * The blocks are dropped here, where Minecraft keeps them as the valid blocks for the
		 * type.
		 */
		public static <T extends BlockEntity> BlockEntityType<T> of(BiFunction<BlockPos, BlockState, T> factory, Block... blocks) { return new BlockEntityType<>(factory); }
	}
}
