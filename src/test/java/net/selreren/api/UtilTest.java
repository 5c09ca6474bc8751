/*
 * Exercises WeatherUtil on the server level and the client's cloud option, and FogUtils on a
 * client level, player and camera built by hand. It checks fog types, the arithmetic for fog
 * planes and zoom FOV, and the fog values that end up in RenderSystem.
 */
package net.selreren.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.blaze3d.systems.RenderSystem;

import org.junit.jupiter.api.Test;

import net.selreren.api.multiplatform.event.client.render.level.ViewportEvents;
import net.selreren.api.util.environment.WeatherUtil;
import net.selreren.api.util.fog.FogUtils;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4063;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_6854;
import net.minecraft.class_7172;
import net.minecraft.class_746;

class UtilTest {
	@Test
	void weatherAndClouds() {
		class_3218 level = TestMod.level();
		// After setThunder both method_8419 and method_8546 must be true; setRain must keep only
		// the first, and setClear must turn the first off.
		WeatherUtil.setThunder(level, 100);
		assertTrue(level.method_8419() && level.method_8546());
		WeatherUtil.setRain(level, 100);
		assertTrue(level.method_8419() && !level.method_8546());
		WeatherUtil.setClear(level, 100);
		assertFalse(level.method_8419());

		class_7172<class_4063> clouds = class_310.method_1551().field_1690.method_42528();
		// Starts from a known value so that restoreClouds can be shown to bring back exactly that
		// value.
		clouds.method_41748(class_4063.field_18163);
		WeatherUtil.disableClouds();
		// Called twice on purpose: the second call must not save the already disabled value, or
		// restoreClouds would bring back field_18162.
		WeatherUtil.disableClouds();
		assertEquals(class_4063.field_18162, clouds.method_41753());
		WeatherUtil.restoreClouds();
		assertEquals(class_4063.field_18163, clouds.method_41753());
	}

	@Test
	void fogHelpers() {
		class_638 level = new class_638(TestMod.level().method_27983());
		class_746 viewer = new class_746(level, UUID.randomUUID());
		class_4184 camera = new class_4184(viewer, new class_2338(0, 70, 0));
		assertEquals(class_5636.field_27888, FogUtils.getFogType(camera));
		viewer.method_20803(40);
		assertEquals(class_5636.field_27885, FogUtils.getFogType(camera));
		assertFalse(FogUtils.isInCustomFogBlock(level, camera));
		// The block at the camera position must decide the fog type over the viewer state set by
		// method_20803(40): field_27886 replaces field_27885.
		level.method_8501(camera.method_19328(), new class_2680(class_2246.field_10382));
		assertEquals(class_5636.field_27886, FogUtils.getFogType(camera));
		assertTrue(FogUtils.isInCustomFogBlock(level, camera));

		// For an input of 12 the planes are 0 and 48, a factor of 4 for the far plane.
		assertArrayEquals(new float[] { 0, 48 }, FogUtils.computeDefaultFogPlanes(camera, 12));
		// 70 zoomed gives 21, 0.3 of the FOV; the delta absorbs float rounding.
		assertEquals(21, FogUtils.computeZoomFov(70, true), 1e-9);
		assertEquals(70, FogUtils.computeZoomFov(70, false));
		// Linear: halfway from 0 to 10 is 5.
		assertEquals(5, FogUtils.interpolateFogFactor(0, 10, 0.5f));
		// At factor 0.5 the first plane is half of 10; the 12 for 20 is pinned by this case alone.
		assertArrayEquals(new float[] { 5, 12 }, FogUtils.computeInterpolatedPlanes(0.5f, 10, 20));

		// The event's start 2, end 40 and shape must be pushed into RenderSystem, whose stub
		// returns the last values set.
		FogUtils.applyFogSettings(new ViewportEvents.RenderFog(null, class_5636.field_27886, camera, 0, 2, 40, class_6854.field_36351));
		assertEquals(2, RenderSystem.getShaderFogStart());
		assertEquals(40, RenderSystem.getShaderFogEnd());
		assertEquals(class_6854.field_36351, RenderSystem.getShaderFogShape());
	}
}
