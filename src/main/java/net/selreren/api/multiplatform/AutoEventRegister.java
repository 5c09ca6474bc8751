/*
 * Finds listener methods by reflection from class names in the meta file. Each one is registered
 * with EventDispatcher as a consumer that calls the method statically. The two entry points differ
 * only in the key they read, so calling either one twice registers every listener twice.
 */
package net.selreren.api.multiplatform;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import net.selreren.api.multiplatform.event.ObliviousEvent;
import net.selreren.api.util.shared.MetaFileParser;

/**
 * Registers listeners named in META-INF/oblivious-meta.obvm: EVENT entries for common code,
 * CLIENT_EVENT entries for the client.
 */
public final class AutoEventRegister {
	public static void runAllCommon() {
		registerAll("EVENT");
	}

	public static void runAllClient() {
		registerAll("CLIENT_EVENT");
	}

	/**
	 * Each entry is a class name. Every public static method declared there with exactly one
	 * parameter of an ObliviousEvent type becomes a listener for that type.
	 */
	private static void registerAll(String key) {
		// A missing key gives an empty list, so nothing registers and no error is raised.
		List<String> lines = MetaFileParser.parse("META-INF/oblivious-meta.obvm")
				.getOrDefault(key, List.of());

		for (String line : lines) {
			// A bad entry (unknown class etc.) is logged and skipped, so the remaining entries
			// still register.
			try {
				// getDeclaredMethods covers only the class's own methods, not inherited ones. A
				// method whose parameter is LivingEvents.LivingHurt listens to that type only.
				for (Method method : Class.forName(line).getDeclaredMethods()) {
					int modifiers = method.getModifiers();
					if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
							&& method.getParameterCount() == 1
							&& ObliviousEvent.class.isAssignableFrom(method.getParameterTypes()[0])) {
						register(method.getParameterTypes()[0].asSubclass(ObliviousEvent.class), method);
					}
				}
			} catch (Exception e) {
				System.err.println("Failed to auto-register events: " + line);
				e.printStackTrace();
			}
		}
	}

	private static <T extends ObliviousEvent> void register(Class<T> type, Method method) {
		EventDispatcher.register(type, event -> {
			try {
				// The receiver is null because only static methods pass the filter. A listener's
				// exception is wrapped and propagates out of EventDispatcher.post, which skips the
				// listeners after it.
				method.invoke(null, event);
			} catch (Exception e) {
				throw new RuntimeException("Failed to invoke event listener: " + method, e);
			}
		});
	}
}
