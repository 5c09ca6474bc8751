/*
 * Checks the state the launcher leaves after start. The player is in the first level. This mod
 * lists its two mixin configs, and every class they name can be loaded. Client setup is posted
 * before reload-listener registration, and the listener reaches the client. The taint detector
 * flags other mods but not this one, and the platform reports fabric.
 */
package net.selreren.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

import architectury_inject_oblivious_core_obliviouscommon_5b8a478ce9164b5aac0ecb62efc25bf9_625eebde1f4f4e1bbb07b805c5f8adb1581937a664b56464c91cc604d8fed526obliviouscommon022devjar.PlatformMethods;
import net.selreren.api.interfaces.ModMetadataAccessor;
import net.selreren.api.multiplatform.event.client.ClientSetupEvent;
import net.selreren.api.multiplatform.event.setup.RegisterClientReloadListenersEvents;
import net.selreren.api.multiplatform.platform.PlatformServices;
import net.selreren.api.v1.mixinsecurity.MixinTaintDetector;
import net.minecraft.class_310;

class StartTest {
	@Test
	void launcherStartsTheModAndEveryMixinConfigEntryIsAClass() throws Exception {
		assertTrue(TestMod.level().method_18456().contains(TestMod.player()));
		List<String> configs = ModMetadataAccessor.Holder.get().getMixinConfigs().get(ObliviousCore.MOD_ID);
		// Order is checked too: the common config comes before the Fabric one.
		assertEquals(List.of("oblivious_core.mixins.json", "oblivious_core.fabric.mixins.json"), configs);
		for (String config : configs) {
			// A config missing from the test class path gives a null stream, and the
			// InputStreamReader constructor then throws NullPointerException.
			try (Reader reader = new InputStreamReader(getClass().getClassLoader().getResourceAsStream(config))) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				for (String side : List.of("mixins", "client")) {
					// Both arrays must be present in every config; getAsJsonArray returns null for
					// a missing key and the loop would then throw.
					for (JsonElement mixin : json.getAsJsonArray(side)) {
						// With initialize set to false, each class is loaded without running its
						// static initializer, so only its existence is checked. A wrong name
						// throws ClassNotFoundException.
						assertNotNull(Class.forName(json.get("package").getAsString() + "." + mixin.getAsString(), false, getClass().getClassLoader()));
					}
				}
			}
		}
	}

	@Test
	void clientStartPostsSetupThenReloadListenersReachingTheResourceManager() {
		assertTrue(PlatformServices.get().isClientEnvironment());
		// Keeping only these two types means other client events posted in between do not affect
		// the order check.
		List<Class<?>> posted = TestMod.ClientListeners.SEEN.stream().<Class<?>>map(Object::getClass)
				.filter(type -> type == ClientSetupEvent.class || type == RegisterClientReloadListenersEvents.class).toList();
		assertEquals(List.of(ClientSetupEvent.class, RegisterClientReloadListenersEvents.class), posted);
		// The listener that onReload registers must end up in the listeners list of the object
		// method_1478 returns, not only in the event.
		assertTrue(class_310.method_1551().method_1478().listeners.contains(TestMod.ClientListeners.RELOAD));
	}

	@Test
	void taintDetectorReportsOtherModsWithMixinsOnly() {
		List<String> tainting = MixinTaintDetector.initialize(ModMetadataAccessor.Holder.get());
		assertTrue(tainting.contains("test_mod"));
		// The mod's own configs are skipped even though the test above shows it lists two.
		assertFalse(tainting.contains(ObliviousCore.MOD_ID));
	}

	@Test
	void platformTargetIsFabric() {
		assertEquals("fabric", PlatformMethods.getCurrentTarget());
	}
}
