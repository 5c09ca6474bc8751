/** Stand-in for Minecraft 1.20.1's ReloadableResourceManager (intermediary name): only what this mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3304 {
	public final List<class_3302> listeners = new ArrayList<>();

	public void method_14477(class_3302 listener) {
		listeners.add(listener);
	}
}
