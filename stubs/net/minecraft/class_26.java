/** Stand-in for Minecraft 1.20.1's DimensionDataStorage (intermediary name): only what this mod calls. */
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/** Keeps each level's saved data, loaded from its file in the data folder where the game wrote one. */
public class class_26 {
	private final Map<String, class_18> cache = new HashMap<>();
	private final File dataFolder;

	public class_26(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(Function<class_2487, T> loader, Supplier<T> supplier, String id) {
		return (T) cache.computeIfAbsent(id, key -> {
			File file = new File(dataFolder, key + ".dat");
			try {
				return file.exists() ? loader.apply(class_2507.method_30613(file)) : supplier.get();
			} catch (IOException e) {
				// A read failure throws here; the game logs it and treats the data as missing.
				throw new UncheckedIOException(e);
			}
		});
	}
}
