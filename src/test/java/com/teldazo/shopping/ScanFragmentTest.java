/*
 * Drives the scan page end to end under Robolectric. Each test starts the app through its loading
 * screen, plays the host's part by announcing the preview surface, and reads the preview size so
 * that synthetic frames match it. Barcode tests build frames from ZXing bit matrices, feed them to
 * the shadow camera and idle the decoder and main loopers. They then check the started intent and
 * the stored history. Photo tests tap capture, wait on the serial AsyncTask executor and on the
 * stub server. Camera tests inspect the flash, preview and auto-focus state through the camera
 * shadow.
 */
package com.teldazo.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.teldazo.dao.BarcodeDaoMaster;
import com.teldazo.dao.BarcodeHistory;
import com.teldazo.dao.DatabaseUpgradeHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The scan page: barcode decoding, photo search, flash, auto-focus and upload failure. */
@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {
	private MainActivity main;
	private Camera camera;
	/**
	 * The preview size read in setup. Every synthetic frame is built at this size so the page
	 * decodes it as a full preview frame.
	 */
	private int width, height;

	@Before
	public void openScanPage() throws Exception {
		main = TestSupport.startThroughLoading();
		TextureView t = main.findViewById(R.id.texture_preview);
		// No real surface exists here, so the listener is called by hand with a null texture and
		// the view's own size.
		t.getSurfaceTextureListener().onSurfaceTextureAvailable(null, t.getWidth(), t.getHeight());
		// Runs the work that the surface callback posted, so the camera is open before it is
		// fetched below.
		shadowOf(Looper.getMainLooper()).idle();
		camera = main.getCamera();
		Camera.Size size = camera.getParameters().getPreviewSize();
		width = size.width;
		height = size.height;
	}

	@Test
	public void qrCodeIsSavedAndOpensItsTextAfterABlankFrameOpensNothing() throws Exception {
		// An all-false matrix becomes an all-white frame with no code in it, so nothing may be
		// started.
		deliverAndDecode(new BitMatrix(width, height));
		assertNull(shadowOf(main).getNextStartedActivity());

		// The nanoTime suffix makes the text unique, so the history loop below can match only the
		// row from this scan.
		String text = "scan-test-" + System.nanoTime();
		deliverAndDecode(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height));
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(QRCodeResultActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(text, opened.getStringExtra("content"));
		boolean saved = false;
		// Opens a fresh helper on the same "db" database and scans every row. One row with this
		// text and type QR_CODE is enough for the test to pass.
		for (BarcodeHistory row : new BarcodeDaoMaster(new DatabaseUpgradeHelper(main, "db", null)
				.getReadableDatabase()).newSession().getBarcodeHistoryDao().loadAll()) {
			saved |= text.equals(row.getBarcode()) && "QR_CODE".equals(row.getType());
		}
		assertTrue(saved);
	}

	@Test
	public void otherCodeOpensTheLookupScreen() throws Exception {
		// An EAN-13 code is anything but a QR code, so the page opens ResultActivity instead. Its
		// type, content and a non-empty sign travel as extras.
		deliverAndDecode(new EAN13Writer().encode("6901234567892", BarcodeFormat.EAN_13, width, height));
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("EAN_13", opened.getStringExtra("type"));
		assertEquals("6901234567892", opened.getStringExtra("content"));
		assertFalse(opened.getStringExtra("sign").isEmpty());
	}

	@Test
	public void photoIsSavedUploadedAndItsResultOpens() throws Exception {
		main.findViewById(R.id.photo_mode_button).performClick();
		assertTrue(main.findViewById(R.id.photo_mode_button).isSelected());
		assertFalse(main.findViewById(R.id.barcode_mode_button).isSelected());
		capturePhoto();
		// The upload to the stub server runs off the main thread, so the test polls with the main
		// looper advancing until an activity is queued.
		TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(ImageSearchResult.class.getName(), opened.getComponent().getClassName());
		BitmapFactory.Options jpeg = new BitmapFactory.Options();
		jpeg.inJustDecodeBounds = true;
		byte[] saved = Files.readAllBytes(Paths.get(opened.getStringExtra("imgPath")));
		BitmapFactory.decodeByteArray(saved, 0, saved.length, jpeg);
		// The saved JPEG's longer side must be 600 pixels, give or take one.
		assertEquals(600, Math.max(jpeg.outWidth, jpeg.outHeight), 1); // float scaling may give 599
		assertEquals("image/jpeg", jpeg.outMimeType);
		// The search result is passed along as JSON, and its info array must hold at least one
		// item.
		assertTrue(new JSONObject(opened.getStringExtra("searchResult")).getJSONArray("info").length() > 0);
	}

	@Test
	public void failedUploadToastsAndScanningRestarts() throws Exception {
		// The current server URL is kept so that the finally block can restore it for later tests.
		String server = System.getProperty("shopscan.server");
		int closedPort;
		// Binding port 0 takes a free port; closing the socket right away leaves a port with no
		// listener, so the upload's connection fails.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		System.setProperty("shopscan.server", "http://127.0.0.1:" + closedPort);
		try {
			main.findViewById(R.id.photo_mode_button).performClick();
			capturePhoto();
			TestSupport.waitFor(() -> "图解上传失败, 请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			System.setProperty("shopscan.server", server);
		}
		// After the failure the page must have resumed scanning: the preview is running again, the
		// captured image is hidden and no result screen was started.
		assertTrue(shadowOf(camera).isPreviewing());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.captured_image_container).getVisibility());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void recreatedSurfaceRestartsThePreviewInEitherMode() {
		TextureView t = main.findViewById(R.id.texture_preview);
		// Announcing the surface again, first in barcode mode and then in photo mode, must leave
		// the preview running both times.
		t.getSurfaceTextureListener().onSurfaceTextureAvailable(null, t.getWidth(), t.getHeight());
		assertTrue(shadowOf(camera).isPreviewing());
		main.findViewById(R.id.photo_mode_button).performClick();
		t.getSurfaceTextureListener().onSurfaceTextureAvailable(null, t.getWidth(), t.getHeight());
		assertTrue(shadowOf(camera).isPreviewing());
	}

	@Test
	public void flashButtonTogglesTheTorch() {
		View flash = main.findViewById(R.id.flash_button);
		flash.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(flash.isSelected());
		flash.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertFalse(flash.isSelected());
	}

	@Test
	public void autoFocusReArmsOneSecondAfterItEnds() {
		// Reporting the end of a focus pass starts the delay. At 999 ms no new focus request
		// exists, and at 1000 ms one does, so the delay is exactly one second.
		shadowOf(camera).invokeAutoFocusCallback(true, camera);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertFalse(shadowOf(camera).hasRequestedAutoFocus());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(shadowOf(camera).hasRequestedAutoFocus());
	}

	/** Capture tap, then one frame; SaveFrameTask's background part ends before the shutter animation can. */
	private void capturePhoto() throws Exception {
		// Frames only as the clock is advanced: else the endless corner-mark cycle keeps an idle from returning.
		ShadowChoreographer.setPaused(true);
		main.findViewById(R.id.capture_button).performClick();
		// The frame that follows the capture tap is treated as the photo. A blank frame is enough,
		// because the photo tests check only the saved file's size and type.
		shadowOf(camera).invokePreviewCallback(nv21(new BitMatrix(width, height)));
		// SERIAL_EXECUTOR runs its tasks one at a time in order, so this empty task finishes only
		// after every task queued before it, and get() waits at most 10 s for that.
		FutureTask<Void> saved = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(saved);
		saved.get(10, TimeUnit.SECONDS);
	}

	/** Hands the frame to the page and waits until the decoder thread has finished with it. */
	private void deliverAndDecode(BitMatrix code) {
		shadowOf(camera).invokePreviewCallback(nv21(code));
		// Drains the decoder thread's looper first, so the frame is decoded before the main looper
		// runs whatever the decoder handed back.
		shadowOf(BarcodeDecoder.getInstance().handler.getLooper()).idle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** NV21: Y plane 0 for black, 255 for white; chroma 128. */
	private static byte[] nv21(BitMatrix code) {
		int w = code.getWidth(), h = code.getHeight();
		// NV21 holds a full-size Y plane followed by interleaved chroma at a quarter size for each
		// of two channels. A 640x480 frame therefore needs 640 × 480 × 3 / 2 = 460800 bytes.
		byte[] frame = new byte[w * h * 3 / 2];
		// Filling with 128 gives neutral chroma everywhere; the loop below then overwrites only
		// the Y plane.
		Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// A set matrix bit is a dark module, so it gets Y 0, and every other pixel gets
				// 255.
				frame[y * w + x] = code.get(x, y) ? 0 : (byte) 255;
			}
		}
		return frame;
	}
}
