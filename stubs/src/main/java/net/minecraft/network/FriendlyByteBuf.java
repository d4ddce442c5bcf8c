// Stand-in: values read back in order.
package net.minecraft.network;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
public class FriendlyByteBuf {
	/**
	 * Objects, not bytes: each read must match its write's type.
	 */
	private ArrayDeque<Object> values = new ArrayDeque<>();
	public FriendlyByteBuf writeInt(int v) { values.add(v); return this; }
	public FriendlyByteBuf writeNbt(CompoundTag v) { values.add(v); return this; }
	public FriendlyByteBuf writeBlockPos(BlockPos v) { values.add(v); return this; }
	public int readInt() { return (Integer) values.remove(); }
	public CompoundTag readNbt() { return (CompoundTag) values.remove(); }
	public BlockPos readBlockPos() { return (BlockPos) values.remove(); }
}
