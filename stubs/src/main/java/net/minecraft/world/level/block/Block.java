// Stand-in: one state, its item, ticks.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public class Block extends BlockBehaviour implements ItemLike {
	/**
	 * One state per block; Minecraft builds one per property combination.
	 */
	private BlockState state = new BlockState(this);
	public Block(BlockBehaviour.Properties properties) {}
	public BlockState defaultBlockState() { return state; }
	public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
	public void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {}
	public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
}
