/*
 * Collects, for every mod the Fabric loader reports, the mixin config file names listed in its
 * fabric.mod.json. The result is keyed by mod id, and LinkedHashMap keeps the loader's iteration
 * order.
 */
package net.selreren.api.fabric.impl;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.selreren.api.interfaces.ModMetadataAccessor;

/**
 * Reads the "mixins" list of each loaded mod's fabric.mod.json; an entry is a file name or an
 * object whose "config" names it.
 */
public class FabricModMetadataAccessor implements ModMetadataAccessor {
	@Override
	public Map<String, List<String>> getMixinConfigs() {
		Map<String, List<String>> configs = new LinkedHashMap<>();
		for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
			List<String> files = new ArrayList<>();
			// findPath gives an Optional, so streaming it yields zero or one path. A mod without
			// the file still gets an empty list.
			for (Path json : mod.findPath("fabric.mod.json").stream().toList()) {
				try (Reader reader = Files.newBufferedReader(json)) {
					JsonArray mixins = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("mixins");
					// A missing "mixins" key counts as an empty array. For example,
					// ["a.mixins.json", {"config": "b.mixins.json"}] gives [a.mixins.json,
					// b.mixins.json].
					for (JsonElement entry : mixins == null ? new JsonArray() : mixins) {
						files.add(entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString());
					}
				} catch (IOException e) {
					// One unreadable file aborts the whole scan instead of skipping that mod.
					throw new UncheckedIOException(e);
				}
			}
			configs.put(mod.getMetadata().getId(), files);
		}
		return configs;
	}
}
