/*
 * Persists per-player variable objects to one file per player and reads them back. save turns each
 * object into a compound tag through ReflectionNBTHandler and stores all of them in one root tag,
 * keyed by class name. That root tag goes to a file named from player.method_5667() plus ".dat" in
 * playerdata under the game directory. load rebuilds only the classes it is given suppliers for,
 * matching on the same class name, so moving or renaming a variable class leaves its saved data
 * unread.
 */
package net.selreren.api.fabric.data;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;
import net.selreren.api.network.variables.ReflectionNBTHandler;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2507;

public class PlayerDataStorage {
	private static final Path PLAYER_DATA_DIR = FabricLoader.getInstance().getGameDir().resolve("playerdata");

	public static void save(class_1657 player, Map<Class<?>, Object> vars, Map<Class<?>, Supplier<?>> constructors) {
		// A null or empty map writes nothing, so any file already on disk is left as it was.
		if (vars == null || vars.isEmpty()) return;

		class_2487 root = new class_2487();

		for (Map.Entry<Class<?>, Object> entry : vars.entrySet()) {
			class_2487 tag = ReflectionNBTHandler.save(entry.getValue());
			// getName gives the binary name, so a nested class Outer.Inner is stored under a key
			// ending in Outer$Inner.
			root.method_10566(entry.getKey().getName(), tag);
		}

		try {
			Files.createDirectories(PLAYER_DATA_DIR);
			File file = PLAYER_DATA_DIR.resolve(player.method_5667() + ".dat").toFile();
			class_2507.method_30614(root, file);
		} catch (IOException e) {
			System.err.println("[PlayerDataStorage] Failed to save player vars for " + player.method_5477().getString());
			e.printStackTrace();
		}
	}

	public static Map<Class<?>, Object> load(class_1657 player, Map<Class<?>, Supplier<?>> constructors) {
		File file = PLAYER_DATA_DIR.resolve(player.method_5667() + ".dat").toFile();
		// A missing file yields an empty, mutable map rather than null.
		if (!file.exists()) return new HashMap<>();

		Map<Class<?>, Object> vars = new HashMap<>();

		try {
			class_2487 root = class_2507.method_30613(file);
			for (Map.Entry<Class<?>, Supplier<?>> entry : constructors.entrySet()) {
				String key = entry.getKey().getName();
				// Saved entries with no supplier and suppliers with no saved entry are both
				// skipped, so the result can hold fewer classes than constructors.
				if (!root.method_10545(key)) continue;

				Object inst = entry.getValue().get();
				ReflectionNBTHandler.load(inst, root.method_10562(key));
				vars.put(entry.getKey(), inst);
			}
		} catch (IOException e) {
			System.err.println("[PlayerDataStorage] Failed to load player vars for " + player.method_5477().getString());
			e.printStackTrace();
		}

		return vars;
	}
}
