/*
 * Sends a mixed list through NbtArrayLists' save and load with the built-in registries and checks
 * how each element type comes back.
 */
package net.quaberex.cobblet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.quaberex.cobblet.network.NbtArrayLists;
import org.junit.jupiter.api.Test;

class NbtArrayListsTest {
	@Test
	void everyNamedTypeComesBackAsItWasAndOthersAsText() {
		HolderLookup.Provider provider = HolderLookup.Provider.REGISTRIES;
		// The index of each element matters below: 0 block state, 1 direction, 2 stack, 3 boolean,
		// 4 double, 5 string, 6 vector, 7 file, 8 JSON object, 9 JSON array, 10 int.
		ArrayList<Object> list = new ArrayList<>(List.of(Blocks.LAVA.defaultBlockState(), Direction.WEST, new ItemStack(Items.DIAMOND, 7), true, 2.5, "text",
				new Vec3(1, 2, 3), new File("a/b"), JsonParser.parseString("{\"k\":1}"), new JsonArray(), 5));
		ArrayList<Object> back = NbtArrayLists.loadGlobalWorld(NbtArrayLists.saveGlobalWorld(list, provider), provider);
		// assertSame: the block state must be the very same instance, not just an equal one.
		assertSame(Blocks.LAVA.defaultBlockState(), back.get(0));
		// The int 5 is expected back as the string "5"; the JSON values only need to equal the
		// originals.
		assertEquals(List.of(Direction.WEST, true, 2.5, "text", new File("a/b"), list.get(8), list.get(9), "5"),
				List.of(back.get(1), back.get(3), back.get(4), back.get(5), back.get(7), back.get(8), back.get(9), back.get(10)));
		// The stack is checked through its text form, count then item id.
		assertEquals("7 minecraft:diamond", back.get(2).toString());
		Vec3 vec = (Vec3) back.get(6);
		assertEquals(List.of(1.0, 2.0, 3.0), List.of(vec.x, vec.y, vec.z));
	}
}
