// Stand-in: one Registry per key.
package net.minecraft.core.registries;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
public class BuiltInRegistries {
	private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
	/**
	 * Unknown ids give null here; Minecraft's default to air.
	 */
	public static final Registry<Block> BLOCK = of(Registries.BLOCK);
	public static final Registry<Item> ITEM = of(Registries.ITEM);
	public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>()); }
}
