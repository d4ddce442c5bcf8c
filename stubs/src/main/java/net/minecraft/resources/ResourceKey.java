// Stand-in: names a registry.
package net.minecraft.resources;
public record ResourceKey<T>(ResourceLocation location) {}
