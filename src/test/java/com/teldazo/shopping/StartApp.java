/*
 * Starts the app as Android would, through the loading screen with the stub server running. It
 * announces the preview surface and lets one second of main-looper time pass. It then draws the
 * whole window into target/start-screen.png and prints the current page index and every visible
 * non-empty text.
 */
package com.teldazo.shopping;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.time.Duration;

/** The start: the app as Android starts it; prints the home screen's texts and saves its picture. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// Starts the stub server, or reuses it, and prints its URL; startThroughLoading below
		// calls startServer again.
		System.out.println("server stand-in: " + TestSupport.startServer());
		MainActivity main = TestSupport.startThroughLoading();
		// The host's part: the preview surface becomes available.
		TextureView preview = main.findViewById(R.id.texture_preview);
		preview.getSurfaceTextureListener().onSurfaceTextureAvailable(null, preview.getWidth(), preview.getHeight());
		// Advances the main looper by one second, so posted and delayed work up to then has run
		// before the screen is drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		View root = main.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the picture covers the whole window.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("MainActivity on page " + main.viewPager.getCurrentItem() + ", texts:");
		printTexts(root);
		System.out.println("picture: target/start-screen.png");
	}

	private static void printTexts(View view) {
		// A text is printed only if it is shown, has some part inside the visible area and is not
		// empty; this keeps hidden pages and blank labels out of the list.
		if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())
				&& ((TextView) view).getText().length() > 0) {

			System.out.println("  " + ((TextView) view).getText());
		}
		// The walk is depth first in child order, so texts print in view-tree order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
