// Stand-in: blocks, block entities, entities.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;
public abstract class LevelAccessor {
	private Map<BlockPos, BlockState> blocks = new HashMap<>();
	private Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public List<Entity> entities = new ArrayList<>();
	public record FluidState(Block block) {
		public BlockState createLegacyBlock() { return (block == Blocks.WATER || block == Blocks.LAVA ? block : Blocks.AIR).defaultBlockState(); }
	}
	public boolean isClientSide() { return false; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	/**
	 * Ignores flags and always returns true; Minecraft returns false for an unchanged state.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		blocks.put(pos, state);
		// Always replaced; Minecraft keeps it when the block stays.
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock block)
			blockEntities.put(pos, block.newBlockEntity(pos, state));
		state.getBlock().onPlace(state, (Level) this, pos, old, false);
		return true;
	}
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public FluidState getFluidState(BlockPos pos) { return new FluidState(getBlockState(pos).getBlock()); }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e.position()) && filter.test(e)).toList();
	}
	/**
	 * The type is ignored, unlike Minecraft's heightmaps.
	 */
	public int getHeight(Heightmap.Types type, int x, int z) {
		return blocks.entrySet().stream().filter(e -> e.getKey().getX() == x && e.getKey().getZ() == z && e.getValue().getBlock() != Blocks.AIR)
				.mapToInt(e -> e.getKey().getY() + 1).max().orElse(-64);
	}
}
