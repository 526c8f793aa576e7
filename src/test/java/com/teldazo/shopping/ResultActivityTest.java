package com.teldazo.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teldazo.dao.BarcodeHistory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Robolectric tests of ResultActivity against the stub server for a product code, a parcel code,
 * an unknown code and an unreachable server, plus direct checks of ResultResponseListener,
 * ShopPriceAdapter and ExpressAdapter. open starts the activity with the signature "sig-" plus the
 * code. It then waits until the result list has its header adapter or the no-data panel shows. A
 * product opened with fromLocal false is saved to history; a parcel reopened with fromLocal true
 * is not.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
	/**
	 * A code the stub server has no product for. Tests use it when they need the no-data panel, or
	 * just a ready activity to work with.
	 */
	private static final String UNKNOWN = "6938765432108";
	private ResultActivity activity;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
	}

	@Test
	public void productShowsPriceSectionsShopRowOpensBrowserAndIsSaved() throws Exception {
		open("EAN_13", "6901234567892", false);
		assertEquals("清泉矿泉水 550ml", text(activity.getWindow().getDecorView(), R.id.query_result_goods_product_name));
		// row 0 is the header view; then 商城价格, 2 shops, 超市价格, 2 markets, the hidden Taobao header
		assertEquals(8, list().getAdapter().getCount());
		assertEquals("商城价格", text(row(1), R.id.query_result_shop_title_text));
		assertEquals("优选商城", text(row(2), R.id.query_result_shop_name));
		assertEquals("超市价格", text(row(4), R.id.query_result_shop_title_text));
		assertEquals("惠民超市", text(row(5), R.id.query_result_shop_name));
		// a market row bound to a recycled shop row shows its own product name
		ShopPriceAdapter prices = (ShopPriceAdapter) adapter();
		// Adapter positions are one less than list rows because of the header view: adapter 1 is
		// list row 2, the first shop, and adapter 4 is list row 5, the first market.
		View recycled = prices.getView(4, prices.getView(1, null, list()), list());
		assertEquals("清泉矿泉水 550ml", text(recycled, R.id.query_result_product_name));
		// List row 3 is the second shop. Its price row opens BrowserActivity with the shop name as
		// title and a url holding the barcode.
		row(3).findViewById(R.id.query_result_shop_price_layout).performClick();
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals("百汇网", browser.getStringExtra("title"));
		assertTrue(browser.getStringExtra("url").endsWith("/page/shop-baihui-6901234567892"));

		List<BarcodeHistory> saved = TestSupport.history();
		assertEquals(1, saved.size());
		assertEquals("6901234567892", saved.get(0).getBarcode());
		assertEquals("清泉矿泉水 550ml", saved.get(0).getName());
	}

	@Test
	public void parcelShowsTrackingRowsAndIsNotSavedWhenReopenedFromHistory() throws Exception {
		open("CODE_128", "PX1000200030", true);
		View header = row(0);
		assertEquals("迅达快递", text(header, R.id.query_result_express_company_name_text));
		assertEquals("PX1000200030", text(header, R.id.query_result_express_number_text));
		// The header plus five tracking entries.
		assertEquals(6, list().getAdapter().getCount());
		assertEquals("【上海市】快件已签收，签收人：本人", text(row(1), R.id.package_query_result_status_text));
		// The newest entry, list row 1, hides the line above its icon, while later rows show it.
		assertEquals(View.INVISIBLE, row(1).findViewById(R.id.package_query_result_status_icon_line_up_view).getVisibility());
		assertEquals(View.VISIBLE, row(2).findViewById(R.id.package_query_result_status_icon_line_up_view).getVisibility());
		assertTrue(TestSupport.history().isEmpty());
	}

	@Test
	public void unknownCodeShowsNoDataPanelReportIsSentAndRetryCloses() throws Exception {
		open("EAN_13", UNKNOWN, false);
		View panel = activity.findViewById(R.id.no_data_layout);
		assertEquals("抱歉，没有查到产品信息", text(panel, R.id.error_info_text));
		assertEquals(activity.getString(R.string.report_button_text), text(panel, R.id.retry_button));

		Path reports = Path.of(System.getProperty("shopscan.server.reports", "target/stub-reports.log"));
		// Only text appended after before is searched, so report lines from earlier runs cannot
		// satisfy the check.
		int before = read(reports).length();
		activity.findViewById(R.id.report_button).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog's neutral button sends the report, and a toast confirms it.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.result_report_tip), ShadowToast.getTextOfLatestToast());
		// The expected report line holds the code, type and signature separated by tabs, here
		// 6938765432108, EAN_13 and sig-6938765432108.
		TestSupport.waitFor(() -> read(reports).substring(before).contains(UNKNOWN + "\tEAN_13\tsig-" + UNKNOWN + "\t"));

		// On the no-data panel for an unknown code, the retry button closes the screen.
		activity.findViewById(R.id.retry_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unreachableServerShowsNetworkPanelAndBackCloses() throws Exception {
		String server = System.getProperty("shopscan.server");
		// Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
		// so requests to it fail to connect.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("shopscan.server", "http://127.0.0.1:" + closed.getLocalPort());
		}
		try {
			open("EAN_13", "6901234567892", false);
		} finally {
			// The server property is restored in finally, so later tests reach the stub server
			// again.
			System.setProperty("shopscan.server", server);
		}
		View panel = activity.findViewById(R.id.no_data_layout);
		assertEquals("网络好像不太给力哦，请检查一下网络连接~", text(panel, R.id.error_info_text));
		assertEquals(activity.getString(R.string.retry_button_text), text(panel, R.id.retry_button));
		activity.findViewById(R.id.return_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void responseTypeChoosesGoodsOrExpressAndAThrowShowsNoData() throws Exception {
		open("EAN_13", UNKNOWN, true);
		// A listener bound to the open activity is fed responses directly. No type and type
		// product both give ShopPriceAdapter, and type parcel gives ExpressAdapter.
		ResultResponseListener listener = new ResultResponseListener(activity);
		String goods = "{'result':true,'info':{'pimg':'','pname':'P','eshoplist':[{}],'marketlist':[]}";
		listener.onResponse(new JSONObject(goods + "}"));
		assertTrue(adapter() instanceof ShopPriceAdapter);
		listener.onResponse(new JSONObject("{'type':'parcel','error':'','express_name':'E','id':'1','logo_url':''}"));
		assertTrue(adapter() instanceof ExpressAdapter);
		listener.onResponse(new JSONObject(goods + ",'type':'product'}"));
		assertTrue(adapter() instanceof ShopPriceAdapter);
		// A null response makes the listener throw, and the throw is expected to show the no-data
		// panel.
		listener.onResponse(null);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_layout).getVisibility());
	}

	@Test
	public void shopPricesShowTaobaoOnlyWhenShopAndMarketListsAreEmpty() throws Exception {
		open("EAN_13", UNKNOWN, true);
		String row = "{'sname':'T','pname':'P','price':'1','slogo':'','url':'https://t/1'}";
		String taobao = ",'taobaolist':[" + row + "," + row + "]}";
		ShopPriceAdapter adapter = new ShopPriceAdapter(activity, new JSONObject("{'eshoplist':[],'marketlist':[]" + taobao));
		assertEquals(5, adapter.getCount());
		assertEquals("淘宝价格", text(adapter.getView(2, null, list()), R.id.query_result_shop_title_text));
		adapter.getView(4, null, list()).findViewById(R.id.query_result_shop_price_layout).performClick();
		assertEquals("https://t/1", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

		// One shop row gives the shop title, that row, the market title and the hidden Taobao
		// title, four in all, so Taobao rows are left out. With all three lists empty, the adapter
		// is empty.
		assertEquals(4, new ShopPriceAdapter(activity, new JSONObject("{'eshoplist':[" + row + "],'marketlist':[]" + taobao)).getCount());
		assertEquals(0, new ShopPriceAdapter(activity, new JSONObject("{'eshoplist':[],'marketlist':[],'taobaolist':[]}")).getCount());
	}

	@Test
	public void trackingRowsLabelTheirDayRelativeToToday() throws Exception {
		open("EAN_13", UNKNOWN, true);
		// Whole days since the epoch. Each entry's time is in seconds at noon of today plus its
		// offset; for example, offset -1 gives (today - 1) * 86400 + 43200.
		long today = System.currentTimeMillis() / 86400000L;
		JSONArray data = new JSONArray();
		for (int offset : new int[] {0, -1, -3, 2}) {
			data.put(new JSONObject().put("text", "t").put("time", (today + offset) * 86400 + 43200));
		}
		ExpressAdapter adapter = new ExpressAdapter(activity, new JSONObject().put("status", "transit").put("data", data));
		String[] labels = {"今天", "昨天", "3天前", "2天后"};
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], text(adapter.getView(i, null, list()), R.id.package_query_result_status_title_text_view));
		}
		// not delivered: the newest row keeps the normal style
		assertEquals(View.VISIBLE, adapter.getView(0, null, list())
				.findViewById(R.id.package_query_result_status_icon_line_up_view).getVisibility());
	}

	private void open(String type, String code, boolean fromLocal) throws Exception {
		Activity host = Robolectric.setupActivity(Activity.class);
		ResultActivity.start(host, type, code, "sig-" + code, fromLocal);
		activity = Robolectric.buildActivity(ResultActivity.class, shadowOf(host).getNextStartedActivity())
				.setup().visible().get();
		// Either the header adapter wrapping the result or a visible no-data panel means the
		// response has been handled.
		TestSupport.waitFor(() -> list().getAdapter() instanceof HeaderViewListAdapter
				|| activity.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView list() {
		return activity.findViewById(R.id.query_result_list_view);
	}

	private Object adapter() {
		// The list wraps its adapter in a HeaderViewListAdapter; this returns the adapter the
		// activity set.
		return ((HeaderViewListAdapter) list().getAdapter()).getWrappedAdapter();
	}

	/** The list's row at an adapter position, scrolled into view if needed. */
	private View row(int position) {
		// A ListView only has child views for visible positions, so an off-screen row is selected
		// first and the looper idled to lay it out.
		if (position < list().getFirstVisiblePosition() || position > list().getLastVisiblePosition()) {
			list().setSelection(position);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Children are indexed from the first visible position, not from adapter position 0.
		return list().getChildAt(position - list().getFirstVisiblePosition());
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String read(Path file) {
		try {
			return Files.readString(file);
		} catch (java.io.IOException e) {
			// A missing or unreadable file reads as empty, so the length taken before the report
			// starts at 0.
			return "";
		}
	}
}
