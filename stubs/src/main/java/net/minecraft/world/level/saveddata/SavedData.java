// Stand-in: the host saves all on restart.
package net.minecraft.world.level.saveddata;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
public abstract class SavedData {
	/**
	 * Does nothing here; in Minecraft it marks the data so the next save writes it.
	 */
	public void setDirty() {}
	public abstract CompoundTag save(CompoundTag tag, HolderLookup.Provider provider);
	public record Factory<T extends SavedData>(Supplier<T> constructor, BiFunction<CompoundTag, HolderLookup.Provider, T> deserializer) {}
}
