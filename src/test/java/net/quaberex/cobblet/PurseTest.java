/*
 * Checks the explore, pay and setstarterpurse commands as the operator Dev and as players who
 * join, and that purses, the starter purse and shop offers survive a restart and reach the
 * client's copy of the variables.
 */
package net.quaberex.cobblet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.quaberex.cobblet.network.CobbletModVariables;
import org.junit.jupiter.api.Test;

import standin.Main;

class PurseTest extends ConsoleTest {
	static double[] pos(String name) {
		// The pos command prints "x y z", which is split on spaces and parsed.
		String[] xyz = run("pos " + name).trim().split(" ");
		return new double[] {Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])};
	}

	@Test
	void exploreMovesAnOperatorUpTo1000BlocksOntoTheSurfaceAndRefusesOthers() {
		double[] before = pos("Dev");
		run("/explore");
		double[] after = pos("Dev");
		assertTrue(Math.abs(after[0] - before[0]) <= 1000 && Math.abs(after[2] - before[2]) <= 1000);
		// The new y must be -64 wherever the random spot falls.
		assertEquals(-64, after[1]);
		run("join Alex");
		// Without permission the command reads as unknown, and Alex's x stays the same.
		assertTrue(run("as Alex /explore").startsWith("[Alex] Unknown or incomplete command"));
		assertEquals(before[0], pos("Alex")[0]);
	}

	@Test
	void payMovesCoinsAndTellsBothPlayers() {
		String out = run("/setstarterpurse 100", "join Alex", "join Bob", "as Alex /pay Bob 30");
		assertEquals("[Alex] ✔️ Successfully sent 30.0 Coins to Bob ✔️\n[Bob] You just received 30.0Coins fromAlex.\n", out);
		// A non-number amount is refused by the argument parser before the pay command runs.
		assertTrue(run("as Alex /pay Bob abc").startsWith("[Alex] Expected double"));
	}

	@Test
	void payRefusesAShortPurseAndIgnoresZero() {
		run("/setstarterpurse 50", "join Alex", "join Bob");
		assertEquals("[Alex] ❌ Not enough coins to send! You have: 50.0Coins ❌\n", run("as Alex /pay Bob 80"));
		// Paying 0 prints nothing at all.
		assertEquals("", run("as Alex /pay Bob 0"));
	}

	@Test
	void newPlayersStartWithTheStarterPurseThatOnlyOperatorsSet() {
		// Alex and Bob join after the purse is set, so both start with 100.
		run("/setstarterpurse 100", "join Alex", "join Bob");
		assertTrue(run("as Alex /setstarterpurse 5").startsWith("[Alex] Unknown or incomplete command"));
		run("as Alex /pay Bob 30");
		// After paying 30 Alex has 70, so 80 is refused and 70.0 shown.
		assertTrue(run("as Alex /pay Bob 80").contains("You have: 70.0Coins"));
		// Carol joins later and still starts with 100, so she can send it all.
		assertTrue(run("join Carol", "as Carol /pay Bob 100").contains("Successfully sent 100.0 Coins"));
		// Dev, on the server from the start, has 0.0, and the 30 Bob got never reached Dev.
		assertTrue(run("as Dev /pay Bob 1").contains("You have: 0.0Coins"));
	}

	@Test
	void restartKeepsPursesTheStarterPurseAndOffers() {
		run("/setstarterpurse 100", "join Alex", "join Bob", "as Alex /pay Bob 30");
		// Diamonds go from hotbar slot 0 (menu 29) to the item slot and emeralds from hotbar slot
		// 1 (menu 30) to the price slot, then press 2 creates the offer: 5 diamonds for a price of
		// 3.
		run("give minecraft:diamond 5", "give minecraft:emerald 3", "/cobbletshop add", "click 29", "click 1", "click 30", "click 0", "press 2");
		run("restart");
		// Alex kept the 70 left after the first payment, sends it all, then has 0.0.
		assertTrue(run("as Alex /pay Bob 70").contains("Successfully sent 70.0 Coins"));
		assertTrue(run("as Alex /pay Bob 1").contains("You have: 0.0Coins"));
		assertTrue(run("join Carol", "as Carol /pay Bob 100").contains("Successfully sent 100.0 Coins"));
		// Selecting the first offer shows price 3 and the 5 diamonds, so the offer was kept.
		assertTrue(run("/cobbletshop", "click 0").contains("label: 3\nslot 24: 5 minecraft:diamond"));
	}

	@Test
	void syncGivesTheClientTheServersValues() {
		run("/setstarterpurse 42", "join Alex", "as Alex /pay Dev 12");
		// Dev's client sees the starter purse of 42 and Dev's purse of 12 that Alex sent.
		assertEquals(42, CobbletModVariables.WorldVariables.get(Main.dev.client.level()).starting_purse);
		assertEquals(12, Main.dev.client.getData(CobbletModVariables.PLAYER_VARIABLES).player_purse);
		// The purse shop label shows the purse padded to six digits before the point: 12 gives
		// 000012.0.
		assertTrue(run("/cobbletshop").contains("label: 000012.0"));
	}
}
