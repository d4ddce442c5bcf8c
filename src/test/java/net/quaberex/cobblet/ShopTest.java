/*
 * Drives the shop's add, delete and purse screens through console clicks and button presses:
 * creating offers, the price buttons, deleting by command and by selection, paging, and buying
 * with the purse.
 */
package net.quaberex.cobblet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.quaberex.cobblet.network.CobbletModVariables;
import org.junit.jupiter.api.Test;

import standin.Main;

class ShopTest extends ConsoleTest {
	/**
	 * Offers 5 diamonds for a price of 3 (emeralds), then 2 emeralds for a price of 1 (diamond).
	 * Inventory slot N is menu slot 29 + N on the add screen; the first offer gives the emeralds
	 * back to slot 0 and the diamonds to slot 1.
	 */
	static String addTwoOffers() {
		// The price buttons change the stack itself: the first press 0 turns the 2 emeralds into
		// 3, which come back as 3; in the second offer one press 1 takes them back to 2 for the
		// item slot, and four press 1 turn the 5 diamonds into a price of 1, leaving 1 diamond and
		// 2 emeralds in the end.
		return run("give minecraft:diamond 5", "give minecraft:emerald 2", "/cobbletshop add", "click 29", "click 1", "click 30", "click 0", "press 0", "press 2",
				"/cobbletshop add", "click 29", "click 0", "press 1", "click 0", "click 1", "click 30", "click 0", "press 1", "press 1", "press 1", "press 1", "press 2");
	}

	@Test
	void createRecordsTheOfferAndClosesGivingBackCopies() {
		addTwoOffers();
		// the screen is closed, so only the inventory is printed
		assertEquals("inv 0: 1 minecraft:diamond\ninv 1: 2 minecraft:emerald\n", run("inv"));
		run("give minecraft:diamond 9");
		// The purse shop lists each offer's item and count in the order they were added.
		assertTrue(run("/cobbletshop").contains("slot 0: 5 minecraft:diamond\nslot 1: 2 minecraft:emerald\n"));
	}

	@Test
	void priceButtonsChangeOnlyAFilledPriceSlot() {
		run("give minecraft:emerald 2", "/cobbletshop add");
		// With nothing in the price slot, press 0 leaves the slot empty.
		assertFalse(run("press 0").contains("slot 0:"));
		run("click 29", "click 0");
		// The price counts 2, then 3 after press 0, then 2 again after press 1.
		assertTrue(run("press 0").contains("slot 0: 3 minecraft:emerald"));
		assertTrue(run("press 1").contains("slot 0: 2 minecraft:emerald"));
	}

	@Test
	void createWithASlotEmptyDoesNothing() {
		run("give minecraft:diamond 5", "/cobbletshop add", "click 29", "click 1");
		// The add screen stays open, so its heading is printed again, and no offer is recorded.
		assertTrue(run("press 2").contains("== ShopAddGUI =="));
		assertFalse(run("/cobbletshop").contains("slot 0:"));
	}

	@Test
	void delCommandRemovesTheFirstOfferOfTheItem() {
		addTwoOffers();
		// Offer 0 is selected first so its price shows; del then removes the first diamond offer,
		// and the emerald offer moves up to slot 0.
		run("/cobbletshop", "click 0", "tick 3", "/cobbletshop del minecraft:diamond");
		// the client's copy no longer prices the deleted offer
		assertTrue(run("/cobbletshop").contains("label: \nslot 0: 2 minecraft:emerald\nslot 52:"));
		// An id that names no item is rejected with an error starting "Unknown item".
		assertTrue(run("/cobbletshop del minecraft:nothing_here").startsWith("[Dev] Unknown item"));
	}

	@Test
	void deleteScreenSelectsTheTakenOfferAndDeletesIt() {
		addTwoOffers();
		run("/cobbletshop del", "tick 2");
		// Taking from a listing slot leaves nothing carried.
		assertFalse(run("click 0").contains("carried"));
		// Three ticks later the listing is unchanged and slot 18 shows the 5 diamonds as the
		// selection.
		assertTrue(run("tick 3").contains("slot 0: 5 minecraft:diamond\nslot 1: 2 minecraft:emerald\nslot 18: 5 minecraft:diamond\n"));
		run("press 2");
		// The client's copy of the world variables holds one offer right after the press.
		assertEquals(1, CobbletModVariables.WorldVariables.get(Main.dev.client.level()).shop_items.size());
		// After eleven ticks the page label is 1.0 and the emerald offer is first.
		assertTrue(run("tick 11").contains("label: 1.0\nbutton 0: <\nbutton 1: >\nbutton 2: Delete\nslot 0: 2 minecraft:emerald\nslot 46:"));
	}

	@Test
	void deleteWithNothingSelectedDoesNothing() {
		addTwoOffers();
		// Delete is pressed with no selection, so both offers remain.
		run("/cobbletshop del", "tick 2", "press 2");
		assertTrue(run("tick 11").contains("slot 0: 5 minecraft:diamond\nslot 1: 2 minecraft:emerald\n"));
	}

	@Test
	void deletingASelectionNoLongerInTheShopRemovesNoOtherOffer() {
		addTwoOffers();
		// The diamond offer is selected, then removed by command; reopening and pressing Delete
		// must leave the emerald offer.
		run("/cobbletshop del", "tick 2", "click 0", "tick 3", "/cobbletshop del minecraft:diamond", "/cobbletshop del", "tick 2", "press 2");
		assertTrue(run("tick 11").contains("slot 0: 2 minecraft:emerald\n"));
	}

	@Test
	void pageGoesUpAndNeverBelowOne() {
		run("/cobbletshop del");
		// One press of > gives page 2.0; two presses of < end at 1.0, not 0.0.
		assertTrue(run("press 1").contains("label: 2.0"));
		assertTrue(run("press 0", "press 0").endsWith("label: 1.0\nbutton 0: <\nbutton 1: >\nbutton 2: Delete\n"));
	}

	@Test
	void buyingTakesThePriceAndGivesTheItems() {
		addTwoOffers();
		// Alex joins with 100 and pays Dev 50, so Dev's purse is 50.
		run("/setstarterpurse 100", "join Alex", "as Alex /pay Dev 50", "/cobbletshop");
		String selected = run("click 0");
		// Selecting offer 0 shows the purse 000050.0 and the price 3, puts the 5 diamonds in slot
		// 24, and leaves nothing carried.
		assertTrue(selected.contains("label: 000050.0\nlabel: 3\n") && selected.contains("slot 24: 5 minecraft:diamond") && !selected.contains("carried"));
		run("tick 3");
		String bought = run("click 24");
		// Taking slot 24 costs the price, 50 - 3 = 47, and again leaves nothing carried.
		assertTrue(bought.contains("label: 000047.0") && !bought.contains("carried"));
		// The 5 bought diamonds join the 1 left in inventory slot 0, making 6.
		assertTrue(run("inv").startsWith("inv 0: 6 minecraft:diamond\n"));
	}

	@Test
	void anItemOfferedTwiceIsBoughtOnceAtTheShownPrice() {
		addTwoOffers();
		// a third offer sells 1 diamond for a price of 2 (emeralds)
		run("/cobbletshop add", "click 29", "click 1", "click 30", "click 0", "press 2");
		run("/setstarterpurse 100", "join Alex", "as Alex /pay Dev 50", "/cobbletshop", "click 0", "tick 3");
		// Slot 0 holds the first diamond offer, so the buy charges its price of 3 (50 to 47), not
		// the third offer's 2.
		assertTrue(run("click 24").contains("label: 000047.0\nlabel: 3\n"));
		// The 5 diamonds join the 1 in inventory slot 1, making 6, where the third offer would
		// have given only 1.
		assertTrue(run("inv").contains("inv 1: 6 minecraft:diamond\n"));
	}

	@Test
	void buyingWithAShortPurseIsRefused() {
		addTwoOffers();
		run("/cobbletshop", "click 0", "tick 3");
		// Dev's purse is 0, so the refusal is printed and the screen reopens with 000000.0.
		assertTrue(run("click 24").startsWith("[Dev] You can't buy that :c\n== PurseShopGUI ==\nlabel: 000000.0"));
		// The refused buy leaves the inventory as it was.
		assertTrue(run("inv").startsWith("inv 0: 1 minecraft:diamond\n"));
	}
}
