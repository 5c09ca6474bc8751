/** Stand-in for Minecraft 1.20.1's Level (intermediary name): only what this mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936 {
	/** Every entity in the level. */
	public final List<class_1297> entities = new ArrayList<>();
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final class_5321<class_1937> dimension;
	protected long dayTime;

	protected class_1937(class_5321<class_1937> dimension) {
		this.dimension = dimension;
	}

	public class_5321<class_1937> method_27983() {
		return dimension;
	}

	public long method_8532() {
		return dayTime;
	}

	/** The share of the vanilla 24000-tick day gone by, without the game's easing. */
	public float method_30274(float partialTick) {
		return (dayTime % 24000L) / 24000.0F;
	}

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, new class_2680(class_2246.field_10124));
	}

	public void method_8501(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
	}

	/** Only water blocks hold a fluid here. */
	public class_3610 method_8316(class_2338 pos) {
		return new class_3610(!method_8320(pos).method_27852(class_2246.field_10382));
	}

	public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
		return entities.stream().filter(type::isInstance).filter(e -> e.method_5829().method_994(box)).map(type::cast).toList();
	}
}
