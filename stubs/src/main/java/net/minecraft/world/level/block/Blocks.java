// Stand-in: those used here; a five-slot hopper.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.items.*;
public class Blocks {
	public static final Block AIR = add("air"), STONE = add("stone"), DIORITE = add("diorite"), COBBLESTONE = add("cobblestone"), GRAVEL = add("gravel"),
			COAL_ORE = add("coal_ore"), IRON_ORE = add("iron_ore"), COPPER_ORE = add("copper_ore"), REDSTONE_ORE = add("redstone_ore"), LAPIS_ORE = add("lapis_ore"),
			EMERALD_ORE = add("emerald_ore"), DIAMOND_ORE = add("diamond_ore"), WATER = add("water"), LAVA = add("lava"), HOPPER = add("hopper", new Hopper());
	private static Block add(String id) { return add(id, new Block(null)); }
	private static Block add(String id, Block block) { return BuiltInRegistries.BLOCK.register(ResourceLocation.parse(id), block); }
	public static class Hopper extends Block implements EntityBlock {
		Hopper() { super(null); }
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			// Only holds five slots; it neither pulls nor pushes items as Minecraft's hopper does.
			return new BlockEntity(null, pos, state) {
				{ items = new ItemStackHandler(5); }
			};
		}
	}
}
