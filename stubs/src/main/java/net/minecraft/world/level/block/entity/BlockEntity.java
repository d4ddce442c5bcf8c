// Stand-in: persistent data; a hopper's items.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.items.*;
public class BlockEntity {
	private CompoundTag persistentData = new CompoundTag();
	public IItemHandler items;
	/**
	 * Ignores the type, position and state, which Minecraft's BlockEntity keeps for getType,
	 * getBlockPos and getBlockState.
	 */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {}
	public CompoundTag getPersistentData() { return persistentData; }
}
