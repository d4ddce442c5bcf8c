// Stand-in: an item id.
package net.minecraft.commands.arguments.item;
import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public class ItemArgument {
	public record ItemInput(Item getItem) {}
	public static CommandDispatcher.ArgumentType<ItemInput> item(HolderLookup.Provider context) {
		// Takes a bare id only; Minecraft's parser also reads item components.
		return word -> {
			Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(word));
			if (item == null)
				throw new CommandSyntaxException("Unknown item '" + word + "'");
			return new ItemInput(item);
		};
	}
	public static ItemInput getItem(CommandContext<?> c, String name) { return c.getArgument(name, ItemInput.class); }
}
