// Stand-in: values by id, in order.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public class Registry<T> implements Iterable<T> {
	private Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private Map<T, ResourceLocation> keys = new IdentityHashMap<>();
	/**
	 * Repeated ids overwrite here; Minecraft rejects duplicates.
	 */
	public <V extends T> V register(ResourceLocation id, V value) {
		byId.put(id, value);
		keys.put(value, id);
		return value;
	}
	public ResourceLocation getKey(T value) { return keys.get(value); }
	public T get(ResourceLocation id) { return byId.get(id); }
	public Iterator<T> iterator() { return byId.values().iterator(); }
}
