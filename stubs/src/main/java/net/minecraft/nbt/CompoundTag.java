// Stand-in: named values.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
	private Map<String, Object> map = new TreeMap<>();
	public void put(String k, Tag v) { map.put(k, v); }
	public void putDouble(String k, double v) { map.put(k, v); }
	public void putInt(String k, int v) { map.put(k, v); }
	public void putString(String k, String v) { map.put(k, v); }
	public void putBoolean(String k, boolean v) { map.put(k, v); }
	/**
	 * Only stored doubles read back; Minecraft converts any stored number.
	 */
	public double getDouble(String k) { return map.get(k) instanceof Double d ? d : 0; }
	public int getInt(String k) { return map.get(k) instanceof Integer i ? i : 0; }
	public String getString(String k) { return map.get(k) instanceof String s ? s : ""; }
	public boolean getBoolean(String k) { return map.get(k) instanceof Boolean b && b; }
	public CompoundTag getCompound(String k) { return map.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
	/**
	 * Type is ignored; Minecraft checks it.
	 */
	public ListTag getList(String k, int type) { return map.get(k) instanceof ListTag l ? l : new ListTag(); }
	public Set<String> getAllKeys() { return map.keySet(); }
	public String toString() { return map.toString(); }
}
