/*
 * Shows the lookup result for a scanned code. onCreate reads type, content and sign from the
 * launching intent and queues one Volley GET built from them and the device ID. showExpressResult
 * or showGoodsResult then renders the response into the list, either as a tracking log or as a
 * price list. Each successful render also stores the raw response as a history record, unless the
 * screen was opened with fromLocal set. Failures switch the screen to an error panel. The database
 * is opened after the request is queued and closed in onDestroy.
 */
package com.teldazo.shopping;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.teldazo.dao.BarcodeDaoMaster;
import com.teldazo.dao.BarcodeDaoSession;
import com.teldazo.dao.BarcodeHistory;
import com.teldazo.dao.DatabaseUpgradeHelper;
import com.teldazo.gwpp.util.ApiUrls;
import com.teldazo.gwpp.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultActivity extends Activity implements View.OnClickListener {
	private TextView reportButton;
	private TextView titleText;
	private LinearLayout backLayout;
	private DisplayImageOptions imageOptions;
	private AlertDialog reportDialog;
	private ImageView headerImage;

	/**
	 * These extra keys are shared by start, onCreate and the render methods. If they don't match,
	 * the extras read back as null or false.
	 */
	private static String EXTRA_TYPE = "type";
	private static String EXTRA_CONTENT = "content";
	private static String EXTRA_SIGN = "sign";
	private static String EXTRA_FROM_LOCAL = "fromLocal";

	private ListView resultList;
	private ImageView emptyImage;
	String type;
	String content;
	String sign;
	private RelativeLayout errorLayout;
	private TextView errorText;
	private Button retryButton;
	LinearLayout footerLayout;
	private View headerView;
	String deviceId;
	RequestQueue requestQueue;
	private SQLiteDatabase database;
	private BarcodeDaoMaster daoMaster = null;
	private BarcodeDaoSession daoSession = null;

	/**
	 * The render methods write history through this session. Volley posts responses to the main
	 * thread, so they cannot run before onCreate has finished setting it.
	 */
	private void initDatabase() {
		DatabaseUpgradeHelper helper = new DatabaseUpgradeHelper(this, "db",
				null);
		database = helper.getWritableDatabase();
		daoMaster = new BarcodeDaoMaster(database);
		daoSession = daoMaster.newSession();
	}

	/**
	 * Codes for showError; any value other than NO_DATA is treated as a network error.
	 */
	int NO_DATA = 0;
	int NETWORK_ERROR = 1;

	/**
	 * Hides the list and footer and shows the error panel. With NO_DATA the button gets
	 * report_button_text, otherwise retry_button_text, but onClick finishes the activity in both
	 * cases.
	 */
	void showError(int errorCode) {
		footerLayout.setVisibility(View.INVISIBLE);
		resultList.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		errorText.setText(errorCode == NO_DATA ? "抱歉，没有查到产品信息"
				: "网络好像不太给力哦，请检查一下网络连接~");
		errorText.setTextSize(22);
		retryButton.setText(errorCode == NO_DATA ? R.string.report_button_text
				: R.string.retry_button_text);
	}

	/**
	 * Set fromLocal to true for a result reopened from stored history; this suppresses writing
	 * another history record.
	 */
	public static void start(Context context, String type, String content,
			String sign, boolean fromLocal) {
		Intent intent = new Intent(context, ResultActivity.class);
		intent.putExtra(EXTRA_TYPE, type);
		intent.putExtra(EXTRA_CONTENT, content);
		intent.putExtra(EXTRA_SIGN, sign);
		intent.putExtra(EXTRA_FROM_LOCAL, fromLocal);
		context.startActivity(intent);
	}

	/**
	 * A fresh header is added on every call. A non-empty "error" string is turned into a
	 * JSONException so that it takes the same NO_DATA path as a malformed response. getString
	 * throws when a key is absent, so a response without "error" also ends up showing NO_DATA.
	 */
	void showExpressResult(JSONObject response) {
		headerView = LayoutInflater.from(this).inflate(
				R.layout.query_result_express_header_view, null);
		resultList.addHeaderView(headerView);
		resultList.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		try {
			String error = response.getString("error");
			if (error != null && !error.equals("")) {
				throw new JSONException(error);
			}
			((TextView) headerView.findViewById(R.id.query_result_express_company_name_text))
					.setText(response.getString("express_name"));
			((TextView) headerView.findViewById(R.id.query_result_express_number_text))
					.setText(response.getString("id"));
			// insert to history

			if (!getIntent().getBooleanExtra(EXTRA_FROM_LOCAL, false)) {
				BarcodeHistory historyRecord = new BarcodeHistory(getIntent()
						.getStringExtra(EXTRA_CONTENT));
				String sign = getIntent().getStringExtra(EXTRA_SIGN);
				String type = getIntent().getStringExtra(EXTRA_TYPE);
				historyRecord.setSign(sign);
				historyRecord.setType(type);
				historyRecord.setResult(response.toString());
				// A missing logo_url or express_name throws before the insert, so no record is
				// stored and NO_DATA is shown.
				historyRecord.setImageUrl(response.getString("logo_url"));
				historyRecord.setName(response.getString("express_name"));
				historyRecord.setCrateTime(System.currentTimeMillis());
				daoSession.getBarcodeHistoryDao().insertOrReplace(historyRecord);
			}
			ImageLoader.getInstance().displayImage(
					response.getString("logo_url"),
					(ImageView) headerView
							.findViewById(R.id.query_result_express_company_logo),
					imageOptions);
			ExpressAdapter adapter = new ExpressAdapter(this, response);
			resultList.setAdapter(adapter);
			// When the log has no entries the empty image appears, while the header still shows
			// the company and the tracking number.
			if (adapter.getCount() == 0) {
				emptyImage.setVisibility(View.VISIBLE);
			} else {
				emptyImage.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			showError(NO_DATA);
		}
	}

	private void closeDatabase() {
		database.close();
	}

	/**
	 * Follows the same flow for product lookups: a false "result", or any missing field, shows
	 * NO_DATA. Unlike showExpressResult, the list is made visible only on success.
	 */
	final void showGoodsResult(JSONObject response) {
		headerView = LayoutInflater.from(this).inflate(
				R.layout.query_result_goods_header_view, null);
		resultList.addHeaderView(headerView);
		try {
			Boolean result = response.getBoolean("result");
			if (result) {
				JSONObject info = response.getJSONObject("info");
				resultList.setVisibility(View.VISIBLE);
				errorLayout.setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(info.getString("pimg"),
						(ImageView) headerView
								.findViewById(R.id.query_result_goods_image),
						imageOptions);
				((TextView) headerView
						.findViewById(R.id.query_result_goods_product_name))
						.setText(info.getString("pname"));
				if (!getIntent().getBooleanExtra(EXTRA_FROM_LOCAL, false)) {
					BarcodeHistory historyRecord = new BarcodeHistory(getIntent()
							.getStringExtra(EXTRA_CONTENT));
					String sign = getIntent().getStringExtra(EXTRA_SIGN);
					String type = getIntent().getStringExtra(EXTRA_TYPE);
					historyRecord.setSign(sign);
					historyRecord.setType(type);
					historyRecord.setResult(response.toString());
					historyRecord.setImageUrl(info.getString("pimg"));
					historyRecord.setName(info.getString("pname"));
					historyRecord.setCrateTime(System.currentTimeMillis());
					daoSession.getBarcodeHistoryDao().insertOrReplace(historyRecord);
				}
				// The adapter reads the shop lists from the "info" object, not from the whole
				// response.
				ShopPriceAdapter adapter = new ShopPriceAdapter(this, info);
				resultList.setAdapter(adapter);
				if (adapter.getCount() == 0) {
					emptyImage.setVisibility(View.VISIBLE);
				} else {
					emptyImage.setVisibility(View.GONE);
				}
			} else {
				showError(NO_DATA);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			showError(NO_DATA);
		}
	}

	/**
	 * Binds the views, builds the image options and the report dialog, then queues the lookup.
	 * content, type, sign and deviceId must already be set by onCreate, because they go into the
	 * request URL.
	 */
	private void initViews() {
		// no data button:
		errorLayout = (RelativeLayout) findViewById(R.id.no_data_layout);
		retryButton = (Button) findViewById(R.id.retry_button);
		retryButton.setOnClickListener(this);
		errorText = (TextView) findViewById(R.id.error_info_text);
		// header views
		backLayout = (LinearLayout) findViewById(R.id.return_button);
		backLayout.setOnClickListener(this);
		headerImage = (ImageView) findViewById(R.id.page_icon);
		titleText = (TextView) findViewById(R.id.page_title);
		titleText.setText(R.string.scan_page_title);
		reportButton = (TextView) findViewById(R.id.report_button);
		reportButton.setOnClickListener(this);
		reportButton.setVisibility(View.VISIBLE);
		reportButton.setText("报错");

		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher).showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true).considerExifParams(true).cacheOnDisk(true).build();
		View dialogView = LayoutInflater.from(this).inflate(
				R.layout.report_dialog, null);
		// The later setCancelable(true) overrides the earlier false, so the dialog can be
		// dismissed with back. The neutral button hands off to ResultSubmitListener.
		reportDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
				.setCancelable(false).setView(dialogView).setCancelable(true).setNegativeButton("取消", null)
				.setNeutralButton("确定", new ResultSubmitListener(this)).create();
		resultList = (ListView) findViewById(R.id.query_result_list_view);
		resultList.setDividerHeight(0);
		// footer view
		footerLayout = (LinearLayout) findViewById(R.id.list_footer_layout);
		emptyImage = (ImageView) findViewById(R.id.empty_text_image);
		// The request has a null body. Volley delivers the parsed JSON to ResultResponseListener
		// and any failure to ResultErrorListener.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, ApiUrls.buildInfoUrl(
				content, type, sign, deviceId), (JSONObject) null,
				new ResultResponseListener(this), new ResultErrorListener(this));
		requestQueue.add(request);
	}

	@Override
	public void onClick(View v) {
		// Retry and back both just close the screen; the report button opens the dialog built in
		// initViews.
		switch (v.getId()) {
		case R.id.report_button:
			reportDialog.show();
			break;
		case R.id.retry_button:
			finish();
			break;
		case R.id.return_button:
			finish();
			break;
		default:

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_result_activity);
		// The queue must exist before initViews, which adds the request to it.
		requestQueue = Volley.newRequestQueue(this);
		sign = getIntent().getStringExtra(EXTRA_SIGN);
		type = getIntent().getStringExtra(EXTRA_TYPE);
		content = getIntent().getStringExtra(EXTRA_CONTENT);
		deviceId = AppUtils.getDeviceId(this);
		initViews();
		initDatabase();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		closeDatabase();
	}
}
