// Stand-in: only what the mod calls.
package net.minecraft.network;
import net.minecraft.core.*;
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public HolderLookup.Provider registryAccess() { return HolderLookup.Provider.REGISTRIES; }
}
