/** Stand-in for Minecraft 1.20.1's integrated server: an overworld and a nether, each with its own data folder; work handed to execute runs at once. */
package net.minecraft.server;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_32;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
	private class_32.class_5143 storageSource;
	private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
	private final class_3324 playerList = new class_3324();

	/**
	 * Only two levels; the game also has the End.
	 */
	public MinecraftServer(File worldFolder) {
		class_5321<class_1937> overworld = new class_5321<>(new class_2960("minecraft", "overworld"));
		class_5321<class_1937> nether = new class_5321<>(new class_2960("minecraft", "the_nether"));
		levels.put(overworld, new class_3218(this, overworld, new File(worldFolder, "data")));
		levels.put(nether, new class_3218(this, nether, new File(worldFolder, "DIM-1/data")));
	}

	public class_3218 method_30002() {
		return levels.values().iterator().next();
	}

	public class_3324 method_3760() {
		return playerList;
	}

	public Iterable<class_3218> method_3738() {
		return levels.values();
	}

	/**
	 * The real server queues calls from other threads.
	 */
	public void execute(Runnable task) {
		task.run();
	}
}
