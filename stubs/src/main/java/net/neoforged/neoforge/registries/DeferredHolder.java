// Stand-in: bound at registration.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private T value;
	void bind(Object value) { this.value = (T) value; }
	public T get() { return Objects.requireNonNull(value, "not registered yet"); }
}
