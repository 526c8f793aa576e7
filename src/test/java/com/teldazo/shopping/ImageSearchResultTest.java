package com.teldazo.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldazo.dao.BarcodeHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Robolectric tests of ImageSearchResult, opened through startWithLocal with a photo path, an
 * optional stored result and a fromLocal flag. The stub server answers the upload. A fresh search
 * is expected to be saved to history, while one reopened from history is not.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSearchResultTest {
	private Activity host;
	private ImageSearchResult screen;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		host = Robolectric.setupActivity(Activity.class);
	}

	@Test
	public void noResultRetryUploadsPhotoListsRankedProductsAndSavesThem() throws Exception {
		File photo = new File(host.getCacheDir(), "photo.jpg");
		// A 64 by 64 bitmap saved as JPEG gives the upload a real image file to read.
		Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		red.eraseColor(0xFFD62828);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			red.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// With no stored result and fromLocal false, the screen first shows the network message
		// and a retry button; retry uploads the photo.
		open(photo.getPath(), null, false);
		assertEquals(host.getString(R.string.message_search_network), message());
		View retry = screen.findViewById(R.id.button_retry);
		assertEquals(View.VISIBLE, retry.getVisibility());
		retry.performClick();
		ListView list = screen.findViewById(R.id.result_list);
		// The upload is answered asynchronously, so the test waits until rows are laid out.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
		assertEquals(6, list.getAdapter().getCount());
		View first = list.getChildAt(0);
		assertEquals("红色陶瓷马克杯", ((TextView) first.findViewById(R.id.name)).getText());
		List<BarcodeHistory> saved = TestSupport.history();
		assertEquals(1, saved.size());
		// The saved record's barcode is "IMG" followed by its creation time, and its name is the
		// first product's.
		assertEquals("IMG" + saved.get(0).getCrateTime(), saved.get(0).getBarcode());
		assertEquals("IMG", saved.get(0).getType());
		assertEquals("红色陶瓷马克杯", saved.get(0).getName());

		// A result row opens BrowserActivity titled 商品详情 on the product's page.
		first.performClick();
		Intent browser = shadowOf(screen).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
		assertEquals("商品详情", browser.getStringExtra("title"));
		assertTrue(browser.getStringExtra("url").endsWith("/page/item-red-mug"));
	}

	@Test
	public void emptyResultReopenedFromHistoryShowsEmptyMessageAndIsNotSavedAgain() throws Exception {
		// An empty info list shows the empty message, and fromLocal true keeps the result out of
		// history.
		open("/missing.jpg", "{'info':[]}", true);
		assertEquals(host.getString(R.string.message_search_empty), message());
		assertTrue(TestSupport.history().isEmpty());
	}

	private void open(String imgPath, String searchResult, boolean fromLocal) {
		ImageSearchResult.startWithLocal(host, imgPath, searchResult, fromLocal);
		Intent intent = shadowOf(host).getNextStartedActivity();
		screen = Robolectric.buildActivity(ImageSearchResult.class, intent).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String message() {
		return ((TextView) screen.findViewById(R.id.message)).getText().toString();
	}
}
