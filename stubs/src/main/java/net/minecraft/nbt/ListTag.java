// Stand-in: only what the mod calls.
package net.minecraft.nbt;
public class ListTag extends java.util.ArrayList<Tag> implements Tag {
	public double getDouble(int i) { return i < size() && get(i) instanceof DoubleTag d ? d.value() : 0; }
}
