// Stand-in: source and arguments.
package com.mojang.brigadier.context;
import java.util.*;
public record CommandContext<S>(S getSource, Map<String, Object> args) {
	/**
	 * A missing argument gives null here; Brigadier throws.
	 */
	public <V> V getArgument(String name, Class<V> type) { return type.cast(args.get(name)); }
}
