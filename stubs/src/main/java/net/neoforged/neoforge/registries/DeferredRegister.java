// Stand-in: binds on RegisterEvent.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public class DeferredRegister<T> {
	private ResourceKey<? extends Registry<T>> key;
	private String namespace;
	private List<Runnable> binders = new ArrayList<>();
	DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) { this.key = key; this.namespace = namespace; }
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }
	public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
	public static Items createItems(String namespace) { return new Items(namespace); }
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) { return add(name, new DeferredHolder<>(), supplier); }
	<H extends DeferredHolder<T, ?>> H add(String name, H holder, Supplier<? extends T> supplier) {
		// A duplicate name is not rejected here, unlike NeoForge, which throws.
		binders.add(() -> holder.bind(BuiltInRegistries.of(key).register(ResourceLocation.fromNamespaceAndPath(namespace, name), supplier.get())));
		return holder;
	}
	public void register(IEventBus bus) {
		// Registering on two buses, or twice, runs every binder again; NeoForge refuses a second
		// bus.
		bus.addListener(RegisterEvent.class, event -> {
			if (event.key.equals(key))
				binders.forEach(Runnable::run);
		});
	}
	/**
	 * Carries only the key, unlike NeoForge's RegisterEvent.
	 */
	public static class RegisterEvent extends Event implements IModBusEvent {
		private ResourceKey<?> key;
		public RegisterEvent(ResourceKey<?> key) { this.key = key; }
	}
	public static class Blocks extends DeferredRegister<Block> {
		Blocks(String namespace) { super(Registries.BLOCK, namespace); }
		public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) { return add(name, new DeferredBlock<>(), supplier); }
	}
	public static class Items extends DeferredRegister<Item> {
		Items(String namespace) { super(Registries.ITEM, namespace); }
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) { return add(name, new DeferredItem<>(), supplier); }
	}
}
