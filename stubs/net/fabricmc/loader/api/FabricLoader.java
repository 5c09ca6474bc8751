/** Stand-in for Fabric Loader's FabricLoader: the mods are the fabric.mod.json files on the class path. */
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonParser;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** The folder named by the system property fabric.gameDir, else the working folder. */
	public Path getGameDir() {
		return Path.of(System.getProperty("fabric.gameDir", "."));
	}

	/** The launcher in stubs/ plays a client with its integrated server. */
	public EnvType getEnvironmentType() {
		return EnvType.CLIENT;
	}

	public List<ModContainer> getAllMods() {
		List<ModContainer> mods = new ArrayList<>();
		try {
			// Only fabric.mod.json files on the class path become mods here; Fabric Loader also
			// lists built-in mods such as minecraft and java.
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				Path json = Path.of(url.toURI());
				try (Reader reader = Files.newBufferedReader(json)) {
					mods.add(new ModContainer(json.getParent(), JsonParser.parseReader(reader).getAsJsonObject().get("id").getAsString()));
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return mods;
	}
}
