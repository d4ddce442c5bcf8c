// Stand-in: those used here; a five-slot hopper.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.items.*;
public class Blocks {
	public static final Block AIR = add("air", null), STONE = add("stone", null), DIORITE = add("diorite", null), COBBLESTONE = add("cobblestone", null),
			GRAVEL = add("gravel", null), COAL_ORE = add("coal_ore", null), IRON_ORE = add("iron_ore", null), COPPER_ORE = add("copper_ore", null),
			REDSTONE_ORE = add("redstone_ore", null), LAPIS_ORE = add("lapis_ore", null), EMERALD_ORE = add("emerald_ore", null),
			DIAMOND_ORE = add("diamond_ore", null), WATER = add("water", null), LAVA = add("lava", null), HOPPER = add("hopper", new Hopper());
	private static Block add(String id, Block block) { return BuiltInRegistries.BLOCK.register(ResourceLocation.parse(id), block == null ? new Block(null) : block); }
	public static class Hopper extends Block implements EntityBlock {
		Hopper() { super(null); }
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			return new BlockEntity(null, pos, state) {
				{ items = new ItemStackHandler(5); }
			};
		}
	}
}
