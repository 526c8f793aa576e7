package com.teldazo.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric test of QRCodeResultActivity opened through launch with a scanned text. It checks
 * that the screen shows the text, copies it to the clipboard, shares it as plain text and finishes
 * from the title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeResultActivityTest {
	@Test
	public void showsTextCopiesSharesAndCloses() throws Exception {
		TestSupport.startServer();
		// As the history page opens it.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// launch only starts an intent on the host; the activity is then built from that captured
		// intent.
		QRCodeResultActivity.launch(host, "WIFI:S:home;;");
		Intent launched = shadowOf(host).getNextStartedActivity();
		QRCodeResultActivity qr = Robolectric.buildActivity(QRCodeResultActivity.class, launched).setup().get();
		assertEquals("WIFI:S:home;;", ((TextView) qr.findViewById(R.id.qrcode_layout_content)).getText().toString());

		qr.findViewById(R.id.qrcode_layout_copy).performClick();
		// The copy button puts the exact text on the clipboard as its first item.
		ClipboardManager clipboard = (ClipboardManager) qr.getSystemService(ClipboardManager.class);
		assertEquals("WIFI:S:home;;", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		qr.findViewById(R.id.qrcode_layout_share).performClick();
		Intent share = shadowOf(qr).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("WIFI:S:home;;", share.getStringExtra(Intent.EXTRA_TEXT));

		// Clicking title_layout_linear is expected to close the screen.
		qr.findViewById(R.id.title_layout_linear).performClick();
		assertTrue(qr.isFinishing());
	}
}
