// Stand-in: a block state by its block's id.
package net.minecraft.nbt;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public class NbtUtils {
	public static CompoundTag writeBlockState(BlockState state) {
		CompoundTag tag = new CompoundTag();
		// Only Name; Minecraft also writes Properties for blocks with properties.
		tag.putString("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
		return tag;
	}
	public static BlockState readBlockState(HolderLookup.RegistryLookup<Block> blocks, CompoundTag tag) {
		Block block = blocks.get(ResourceLocation.parse(tag.getString("Name")));
		return (block == null ? Blocks.AIR : block).defaultBlockState();
	}
}
