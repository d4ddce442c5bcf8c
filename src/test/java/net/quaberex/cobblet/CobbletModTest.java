/*
 * Checks the mod after start-up on a fresh console server: what it put in the registries, the
 * command tree and the payload channels, how long queued server work waits, and what the creative
 * tab lists.
 */
package net.quaberex.cobblet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.quaberex.cobblet.network.CobbletModVariables;
import net.quaberex.cobblet.network.PurseShopGUISlotMessage;
import net.quaberex.cobblet.network.ShopAddGUIButtonMessage;
import net.quaberex.cobblet.network.ShopDelGUIButtonMessage;
import net.quaberex.cobblet.network.ShopDelGUISlotMessage;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

import standin.Main;

class CobbletModTest extends ConsoleTest {
	@Test
	void startRegistersBlockItemsTabMenusCommandsAndMessages() {
		assertNotNull(BuiltInRegistries.BLOCK.get(ResourceLocation.parse("cobblet:ore_generator_block")));
		assertNotNull(BuiltInRegistries.of(Registries.BLOCK_ENTITY_TYPE).get(ResourceLocation.parse("cobblet:ore_generator_block")));
		for (String item : List.of("ore_generator_block", "island_ticket", "coin"))
			assertNotNull(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("cobblet", item)), item);
		assertNotNull(BuiltInRegistries.of(Registries.CREATIVE_MODE_TAB).get(ResourceLocation.parse("cobblet:cobblet_tab")));
		for (String menu : List.of("shop_add_gui", "shop_del_gui", "purse_shop_gui", "shop_gui"))
			assertNotNull(BuiltInRegistries.of(Registries.MENU).get(ResourceLocation.fromNamespaceAndPath("cobblet", menu)), menu);
		// The names are sorted, so registration order doesn't matter, but the list must match
		// exactly, so any extra top-level command fails the test.
		assertEquals(List.of("cobbletshop", "explore", "pay", "setstarterpurse"),
				Main.server.dispatcher.root.children.stream().map(node -> node.name).sorted().toList());
		// containsAll only checks that these six message types are registered; other channels may
		// exist alongside them.
		assertTrue(PayloadRegistrar.CHANNELS.keySet().containsAll(List.of(PurseShopGUISlotMessage.TYPE, ShopDelGUISlotMessage.TYPE, ShopAddGUIButtonMessage.TYPE,
				ShopDelGUIButtonMessage.TYPE, CobbletModVariables.SavedDataSyncMessage.TYPE, CobbletModVariables.PlayerVariablesSyncMessage.TYPE)));
	}

	@Test
	void queuedServerWorkRunsAfterItsTicks() {
		// A one-element array lets the lambda change the counter, since a lambda can't assign a
		// captured local.
		int[] runs = {0};
		CobbletMod.queueServerWork(2, () -> runs[0]++);
		// After one tick the work queued for two ticks has not run yet.
		run("tick");
		assertEquals(0, runs[0]);
		// Three more ticks make four in all, and the count is exactly 1, so the work runs once its
		// wait has passed and only once.
		run("tick 3");
		assertEquals(1, runs[0]);
	}

	@Test
	void tabListsTheGeneratorTicketAndCoinUnderItsTitle() {
		// The title comes first, then each item id on its own line indented by two spaces, in the
		// order shown.
		assertEquals("Cobblet\n  cobblet:ore_generator_block\n  cobblet:island_ticket\n  cobblet:coin\n", run("tabs"));
	}
}
