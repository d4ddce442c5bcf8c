// Stand-in: only what the mod calls.
package net.minecraft.nbt;
public interface Tag {
	int TAG_DOUBLE = 6;
	int TAG_COMPOUND = 10;
}
