/** Stand-in for Fabric Loader's ModContainer: a mod whose files lie in one folder. */
package net.fabricmc.loader.api;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

public class ModContainer {
	private final Path root;
	private final String id;

	ModContainer(Path root, String id) {
		this.root = root;
		this.id = id;
	}

	public ModMetadata getMetadata() {
		return () -> id;
	}

	public Optional<Path> findPath(String file) {
		return Optional.of(root.resolve(file)).filter(Files::exists);
	}
}
