package com.teldazo.shopping;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.OutputStream;

/**
 * Host stand-in for YuvImage's native JPEG encoder, which Robolectric leaves unimplemented
 * (compressToJpeg answers false there). Converts the NV21 rectangle to RGB and encodes it with
 * Bitmap.compress. Registered for every test class in robolectric.properties.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {
	@Implementation
	protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets,
			int[] strides, int quality, OutputStream stream, byte[] tempStorage) {
		if (format != ImageFormat.NV21) {
			return false;
		}
		int[] argb = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int lum = yuv[offsets[0] + y * strides[0] + x] & 0xff;
				int c = offsets[1] + y / 2 * strides[1] + (x & ~1);
				int v = (yuv[c] & 0xff) - 128, u = (yuv[c + 1] & 0xff) - 128;
				argb[y * width + x] = 0xff000000 | clamp(lum + 1.402 * v) << 16
						| clamp(lum - 0.344 * u - 0.714 * v) << 8 | clamp(lum + 1.772 * u);
			}
		}
		return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888)
				.compress(Bitmap.CompressFormat.JPEG, quality, stream);
	}

	private static int clamp(double value) {
		return (int) Math.max(0, Math.min(255, Math.round(value)));
	}
}
