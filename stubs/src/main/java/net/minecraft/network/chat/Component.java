// Stand-in: text; keys from en_us.json.
package net.minecraft.network.chat;
import com.google.gson.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
public interface Component {
	String getString();
	static Component literal(String text) { return () -> text; }
	/**
	 * Uses en_us only; Minecraft resolves keys in the selected language.
	 */
	static Component translatable(String key) { return () -> Lang.MAP.getOrDefault(key, key); }
	class Lang {
		static final Map<String, String> MAP = new HashMap<>();
		static {
			try {
				for (URL url : Collections.list(Lang.class.getClassLoader().getResources("assets")))
					try (var dirs = Files.list(Path.of(url.toURI()))) {
						for (Path file : dirs.map(d -> d.resolve("lang/en_us.json")).filter(Files::exists).toList())
							JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet().forEach(e -> MAP.put(e.getKey(), e.getValue().getAsString()));
					}
			} catch (Exception e) { throw new IllegalStateException(e); }
		}
	}
}
