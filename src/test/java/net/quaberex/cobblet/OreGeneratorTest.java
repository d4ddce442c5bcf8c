/*
 * Drives the ore generator through console commands. It builds a cobblestone, lava and water
 * layout, checks that using the cobblestone turns the stone below into the generator only when
 * lava is there, that a tick replaces the cobblestone with a listed block and sets the count, and
 * how dropped items fill a hopper below.
 */
package net.quaberex.cobblet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class OreGeneratorTest extends ConsoleTest {
	/**
	 * Every block the generator may leave at 0 64 0, without the namespace.
	 */
	static final List<String> GENERATED = List.of("stone", "diorite", "coal_ore", "iron_ore", "copper_ore", "redstone_ore", "lapis_ore", "emerald_ore",
			"diamond_ore", "gravel");

	/**
	 * Cobblestone at 0 64 0 with lava one step against (dx, dz), water one and two steps along it,
	 * and stone below.
	 */
	static String layout(int dx, int dz, String lava) {
		// For (1, 0) this places lava at -1 64 0 and water at 1 64 0 and 2 64 0, so each of the
		// four parameter rows faces the layout another way.
		return run("set 0 64 0 minecraft:cobblestone", "set " + -dx + " 64 " + -dz + " " + lava, "set " + dx + " 64 " + dz + " minecraft:water",
				"set " + 2 * dx + " 64 " + 2 * dz + " minecraft:water", "set 0 63 0 minecraft:stone");
	}

	static String block(String pos) {
		// Keeps only the first word of the output, the block id, and drops any state or later
		// lines.
		return run("block " + pos).split("[ \n]")[0];
	}

	@ParameterizedTest
	@CsvSource({"1, 0", "-1, 0", "0, 1", "0, -1"})
	void eachLayoutMakesTheGeneratorWhichTurnsTheCobblestone(int dx, int dz) {
		layout(dx, dz, "minecraft:lava");
		run("use 0 64 0");
		assertEquals("cobblet:ore_generator_block", block("0 63 0"));
		run("tick");
		assertTrue(GENERATED.contains(block("0 64 0").replace("minecraft:", "")), block("0 64 0"));
		// After one tick the generator's count reads 1.0.
		assertTrue(run("block 0 63 0").contains("ogb_count=1.0"));
	}

	@Test
	void withoutLavaTheStoneStays() {
		layout(1, 0, "minecraft:air");
		run("use 0 64 0");
		assertEquals("minecraft:stone", block("0 63 0"));
	}

	@Test
	void noCobblestoneAboveResetsTheCountAndGeneratesNothing() {
		layout(1, 0, "minecraft:lava");
		// Gravel replaces the cobblestone between two ticks; the second tick must set the count
		// back to 0.0 and leave the gravel.
		run("use 0 64 0", "tick", "set 0 64 0 minecraft:gravel", "tick");
		assertTrue(run("block 0 63 0").contains("ogb_count=0.0"));
		assertEquals("minecraft:gravel", block("0 64 0"));
	}

	@Test
	void droppedItemsStackInTheHopperThenTakeItsNextSlot() {
		run("set 0 63 0 cobblet:ore_generator_block", "set 0 62 0 minecraft:hopper");
		// Each drop gets a tick: the two single diamonds end up in one stack in slot 0, and the
		// emerald goes to slot 1.
		run("drop minecraft:diamond 1 0 64 0", "tick", "drop minecraft:diamond 1 0 64 0", "tick", "drop minecraft:emerald 1 0 64 0", "tick");
		assertEquals("minecraft:hopper {}\n  slot 0: 2 minecraft:diamond\n  slot 1: 1 minecraft:emerald\n", run("block 0 62 0"));
	}

	@Test
	void aDroppedStackGoesInItemByItemAndAFullSlotSpillsIntoTheNext() {
		run("set 0 63 0 cobblet:ore_generator_block", "set 0 62 0 minecraft:hopper");
		// 64 diamonds fill slot 0 and the extra 2 go to slot 1; the 64 ticks give the hopper time
		// to take the items in one by one.
		run("drop minecraft:diamond 64 0 64 0", "drop minecraft:diamond 2 0 64 0", "tick 64");
		assertEquals("minecraft:hopper {}\n  slot 0: 64 minecraft:diamond\n  slot 1: 2 minecraft:diamond\n", run("block 0 62 0"));
	}
}
