package net.quaberex.cobblet;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.jupiter.api.BeforeEach;

import standin.Main;

/**
 * Each test plays the mod through the console host, on a new server.
 */
abstract class ConsoleTest {
	@BeforeEach
	void startServer() throws Exception {
		Main.load();
		Main.start(new HashMap<>(), new LinkedHashMap<>());
	}

	static String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines)
			out.append(Main.handle(line));
		return out.toString();
	}
}
