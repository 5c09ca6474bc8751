/** Stand-in for Minecraft 1.20.1's ServerLevel (intermediary name): only what this mod calls. */
package net.minecraft;

import java.io.File;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
	private final MinecraftServer server;
	private final class_26 dataStorage;
	private boolean raining;
	private boolean thundering;

	public class_3218(MinecraftServer server, class_5321<class_1937> dimension, File dataFolder) {
		super(dimension);
		this.server = server;
		this.dataStorage = new class_26(dataFolder);
	}

	public MinecraftServer method_8503() {
		return server;
	}

	public class_26 method_17983() {
		return dataStorage;
	}

	public List<class_3222> method_18456() {
		return method_18467(class_3222.class, new class_238(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7));
	}

	/**
	 * clearTime and rainTime are ignored here; the game keeps them as weather countdowns.
	 */
	public void method_27910(int clearTime, int rainTime, boolean raining, boolean thundering) {
		this.raining = raining;
		this.thundering = thundering;
	}

	public boolean method_8419() {
		return raining;
	}

	public boolean method_8546() {
		return thundering;
	}

	public void method_29199(long time) {
		dayTime = time;
	}
}
