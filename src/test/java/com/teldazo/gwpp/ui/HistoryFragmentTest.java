/*
 * Robolectric tests of the history page, the first page of MainActivity's pager. setUp starts the
 * stub server, brings MainActivity up visible and opens its own DAO session. Each test writes
 * BarcodeHistory records directly, then calls showHistoryPage so the page reads them. A tap on a
 * row is checked through the intent it starts, and a long press through the confirm dialog it
 * opens.
 */
package com.teldazo.gwpp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldazo.dao.BarcodeDaoMaster;
import com.teldazo.dao.BarcodeHistory;
import com.teldazo.dao.BarcodeHistoryDao;
import com.teldazo.dao.DatabaseUpgradeHelper;
import com.teldazo.shopping.ImageSearchResult;
import com.teldazo.shopping.MainActivity;
import com.teldazo.shopping.QRCodeResultActivity;
import com.teldazo.shopping.R;
import com.teldazo.shopping.ResultActivity;
import com.teldazo.shopping.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
	/**
	 * Millisecond spans that give each record a fixed age before now.
	 */
	private static final long MIN = 60_000, HOUR = 60 * MIN, DAY = 24 * HOUR;
	private MainActivity main;
	private ListView list;
	private BarcodeHistoryDao dao;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		list = main.findViewById(R.id.list_history);
		// The assertions rely on the page reading the database opened here under the name "db".
		dao = new BarcodeDaoMaster(new DatabaseUpgradeHelper(main, "db", null).getWritableDatabase())
				.newSession().getBarcodeHistoryDao();
	}

	@Test
	public void emptyPageShowsHintAndScanButtonGoesToScan() {
		showHistoryPage();
		assertEquals(View.VISIBLE, main.findViewById(R.id.empty_history_info).getVisibility());
		// The hint's scan button is expected to switch the pager to the scan page, item 1.
		main.findViewById(R.id.scan_button_layout).performClick();
		assertEquals(1, main.viewPager.getCurrentItem());
	}

	@Test
	public void savedRecordsListInTimeOrderReopenAndDelete() {
		long now = System.currentTimeMillis();
		// As ImageSearchResult, ResultActivity (the same code twice) and ScanFragment save them.
		dao.insertOrReplace(new BarcodeHistory("IMG1", "{\"r\":1}", "IMG", "", "/sdcard/p.jpg", "Shoe", now - 2 * DAY));
		dao.insertOrReplace(new BarcodeHistory("690123", "{}", "EAN_13", "s1", "", "Milk", now - 3 * DAY));
		// The same barcode again: insertOrReplace keeps a single row with this newer time, so five
		// inserts leave four rows.
		dao.insertOrReplace(new BarcodeHistory("690123", "{}", "EAN_13", "s1", "", "Milk", now - 2 * HOUR - 9000));
		dao.insertOrReplace(new BarcodeHistory("http://q", "http://q", "QR_CODE", "", "", "http://q", now - 5 * MIN - 9000));
		dao.insertOrReplace(new BarcodeHistory("http://r", "http://r", "QR_CODE", "", "", "http://r", now - 20_000));
		showHistoryPage();

		assertEquals(4, list.getCount());
		// Expected oldest first: 2 days, 2 hours, 5 minutes, 20 seconds. A record older than a day
		// shows formatDate and newer ones show a relative label; endsWith lets the time text carry
		// a prefix.
		String[][] rows = {{"Shoe", HistoryFragment.formatDate(now - 2 * DAY)}, {"Milk", "2小时前"},
				{"http://q", "5分钟前"}, {"http://r", "秒前"}};
		for (int i = 0; i < rows.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.title)).getText().toString());
			assertTrue(((TextView) row.findViewById(R.id.time)).getText().toString().endsWith(rows[i][1]));
		}

		// An IMG row opens ImageSearchResult with the stored path and JSON, a barcode row opens
		// ResultActivity, and a QR row opens QRCodeResultActivity; rows opened from history carry
		// fromLocal true.
		Intent img = tap(0, ImageSearchResult.class);
		assertEquals("/sdcard/p.jpg", img.getStringExtra("imgPath"));
		assertEquals("{\"r\":1}", img.getStringExtra("searchResult"));
		assertTrue(img.getBooleanExtra("fromLocal", false));
		Intent code = tap(1, ResultActivity.class);
		assertEquals("EAN_13 690123 s1 true", code.getStringExtra("type") + " " + code.getStringExtra("content")
				+ " " + code.getStringExtra("sign") + " " + code.getBooleanExtra("fromLocal", false));
		assertEquals("http://q", tap(2, QRCodeResultActivity.class).getStringExtra("content"));

		// Cancel leaves the list unchanged. OK removes the Milk record from both the list and the
		// database, and the QR record moves up to position 1.
		longPressAndClick(1, R.id.confirm_dialog_cancel);
		assertEquals(4, list.getCount());
		longPressAndClick(1, R.id.confirm_dialog_ok_button);
		assertEquals(3, list.getCount());
		assertEquals(3, dao.count());
		assertTrue(dao.queryRaw("WHERE BARCODE = ?", "690123").isEmpty());
		assertEquals("http://q", ((BarcodeHistory) list.getItemAtPosition(1)).getBarcode());
	}

	private void showHistoryPage() {
		main.findViewById(R.id.tab_left).performClick();
		// Idling the main looper runs the work posted by the tab click before anything is
		// asserted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent tap(int position, Class<?> screen) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// getNextStartedActivity removes the intent it returns, so each tap sees only the activity
		// it started.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return started;
	}

	private void longPressAndClick(int position, int button) {
		// The long-click listener is called directly. The button is then pressed in the latest
		// dialog, which the long press is expected to have shown.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}
}
