/** Stand-in for Minecraft 1.20.1's NbtIo (intermediary name): only what this mod calls. */
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class class_2507 {
	public static void method_30614(class_2487 tag, File file) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			// Unlike the game, no root tag header is written before the entries.
			tag.write(out);
		}
	}

	public static class_2487 method_30613(File file) throws IOException {
		try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			return class_2487.read(in);
		}
	}
}
