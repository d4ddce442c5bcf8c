// Stand-in: registry lookups.
package net.minecraft.core;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public interface HolderLookup {
	interface Provider {
		Provider REGISTRIES = new Provider() {};
		/**
		 * Never throws, unlike Minecraft's lookupOrThrow.
		 */
		default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) { return BuiltInRegistries.of(key)::get; }
	}
	interface RegistryLookup<T> { T get(ResourceLocation id); }
}
