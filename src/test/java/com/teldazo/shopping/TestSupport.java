package com.teldazo.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.teldazo.stubs.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts the server stand-in once per JVM and points the app at it; waits on background work. */
public final class TestSupport {
	private static ApiServer server;

	public static synchronized String startServer() throws Exception {
		if (server == null) {
			server = ApiServer.start(0);
		}
		System.setProperty("shopscan.server", server.baseUrl());
		Application app = RuntimeEnvironment.getApplication();
		// The user grants what the manifest asks for, as on a device.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
		return server.baseUrl();
	}

	/** The history records the app has stored in its "db" database. */
	public static java.util.List<com.teldazo.dao.BarcodeHistory> history() {
		try (android.database.sqlite.SQLiteDatabase db = new com.teldazo.dao.DatabaseUpgradeHelper(
				RuntimeEnvironment.getApplication(), "db", null).getReadableDatabase()) {
			return new com.teldazo.dao.BarcodeDaoMaster(db).newSession().getBarcodeHistoryDao().loadAll();
		}
	}

	/** Starts the app as Android does: LoadingActivity, then after 500 ms MainActivity, shown. */
	public static MainActivity startThroughLoading() throws Exception {
		startServer();
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		Intent next = shadowOf(loading).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(loading.isFinishing());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Presses and releases the back key on the activity. */
	public static void pressBack(android.app.Activity activity) {
		activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for at most 15 s of real time. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}
}
