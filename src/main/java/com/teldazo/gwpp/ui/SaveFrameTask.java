/*
 * Turns one NV21 preview frame into a JPEG file in the app's external pictures directory plus a
 * bitmap for display. onPreExecute starts the fragment's shutter animation. The background work
 * stops the preview, rotates the frame 90 degrees, writes a scaled copy and publishes the results
 * through capturedPath and capturedBitmap, which CaptureAnimationListener reads.
 */
package com.teldazo.gwpp.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveFrameTask extends AsyncTask<byte[], Integer, String> {

	final ScanFragment fragment;

	SaveFrameTask(ScanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected String doInBackground(byte[]... params) {
		fragment.capturedPath = null;

		Camera camera = fragment.activity.getCamera();
		// Removing the callback before stopping keeps further frames from reaching onPreviewFrame.
		camera.setPreviewCallback(null);
		camera.stopPreview();
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The raw bytes are interpreted at the camera's current preview size, which is read back
		// here.
		YuvImage image = new YuvImage(params[0], ImageFormat.NV21, size.width, size.height, null);
		File file = new File(fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				System.currentTimeMillis() + ".jpg");

		fragment.capturedPath = file.getAbsolutePath();

		FileOutputStream output = null;
		try {
			output = new FileOutputStream(file);
			ByteArrayOutputStream tmp = new ByteArrayOutputStream();
			Rect previewRect = new Rect(0, 0, size.width, size.height);
			image.compressToJpeg(previewRect, 80, tmp);
			byte[] imageByteArray = tmp.toByteArray();

			Bitmap source = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
			int destMaxSize = 600;
			// Example: a 640x480 preview becomes 480x640 after rotation, so scale = 640/600 ≈
			// 1.067 and the file gets 450x600; smaller frames give a scale below 1 and are
			// enlarged.
			float scale = 1.0f * Math.max(source.getWidth(), source.getHeight()) / destMaxSize;
			// only the scaled copy is written to the file; the preview keeps the rotated bitmap
			Bitmap scaled = Bitmap.createScaledBitmap(source, (int) (source.getWidth() / scale),
					(int) (source.getHeight() / scale), false);
			scaled.compress(Bitmap.CompressFormat.JPEG, 80, output);
			fragment.capturedBitmap = source;
		} catch (IOException e) {
			e.printStackTrace();
			// Clearing both fields sends CaptureAnimationListener down its failure branch.
			fragment.capturedBitmap = null;
			fragment.capturedPath = null;
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return fragment.capturedPath;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.playShutterAnimation();
	}

	@Override
	protected void onPostExecute(String s) {
		onFrameSaved(s);
	}

	/**
	 * Empty hook that receives the path, or null, on the main thread after the work finishes.
	 */
	protected void onFrameSaved(String path) {

	}
}
