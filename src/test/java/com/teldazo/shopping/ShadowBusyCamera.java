package com.teldazo.shopping;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's camera, except that open() throws while a test has marked the camera busy, as it
 * does on a device where another app holds it. Registered for every test class in
 * robolectric.properties.
 */
@Implements(Camera.class)
public class ShadowBusyCamera extends ShadowCamera {
	static boolean busy;

	@Implementation
	protected static Camera open() {
		if (busy) {
			throw new RuntimeException("Fail to connect to camera service");
		}
		return ShadowCamera.open();
	}
}
