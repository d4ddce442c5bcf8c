// Stand-in: capabilities and the rest the mod calls.
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.common.extensions.*;
public abstract class Level extends LevelAccessor implements ILevelExtension {
	public Object getCapability(Object capability, BlockPos pos, Object context) {
		// Context is ignored and no providers are consulted; any block entity's items are
		// returned.
		return capability == Capabilities.ItemHandler.BLOCK && getBlockEntity(pos) != null ? getBlockEntity(pos).items : null;
	}
	/**
	 * Always loaded.
	 */
	public boolean hasChunkAt(BlockPos pos) { return true; }
	public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) {}
	public void scheduleTick(BlockPos pos, Block block, int delay) {}
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	public HolderLookup.Provider registryAccess() { return HolderLookup.Provider.REGISTRIES; }
}
