/*
 * Registers the cobblet creative tab, titled by a translation key, with the ore generator block as
 * its icon; the tab lists the block, the island ticket and the coin.
 */
package net.quaberex.cobblet.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CobbletModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister
			.create(Registries.CREATIVE_MODE_TAB, "cobblet");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> COBBLET_TAB = REGISTRY.register("cobblet_tab",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.cobblet.cobblet_tab"))
					.icon(() -> new ItemStack(CobbletModBlocks.ORE_GENERATOR_BLOCK.get())).displayItems((parameters,
							tabData) -> {
						// A block is added through asItem, its item form; this lambda runs only
						// when the tab fills, after the deferred entries have been registered.
						tabData.accept(CobbletModBlocks.ORE_GENERATOR_BLOCK.get().asItem());
						tabData.accept(CobbletModItems.ISLAND_TICKET.get());
						tabData.accept(CobbletModItems.COIN.get());
					}).build());
}
