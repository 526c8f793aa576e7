/*
 * Shows stored scan history in a list, oldest first, read through the DAO classes. Tapping an
 * entry reopens its saved result in the screen that matches its type. A long press opens a
 * confirmation dialog whose OK button passes the position to DeleteItemListener. The database is
 * opened in onCreateView and closed in onDestroy. The listener classes in this package share the
 * daoMaster and adapter fields with refreshList.
 */
package com.teldazo.gwpp.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teldazo.dao.BarcodeDaoMaster;
import com.teldazo.dao.BarcodeDaoSession;
import com.teldazo.dao.BarcodeHistory;
import com.teldazo.dao.BarcodeHistoryDao;
import com.teldazo.dao.DatabaseUpgradeHelper;
import com.teldazo.shopping.ImageSearchResult;
import com.teldazo.shopping.MainActivity;
import com.teldazo.shopping.QRCodeResultActivity;
import com.teldazo.shopping.R;
import com.teldazo.shopping.ResultActivity;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	private ListView historyList;

	private LinearLayout scanButtonLayout;
	private ImageView headerIcon;
	private TextView headerTitle;

	private SQLiteDatabase database;
	BarcodeDaoMaster daoMaster;
	/**
	 * DeleteItemListener edits its items list directly, using the positions reported by the
	 * ListView.
	 */
	RecordAdapter adapter;

	private void openDatabase() {
		// Uses the same database name as ScanFragment, so history rows saved while scanning are
		// read here.
		DatabaseUpgradeHelper helper = new DatabaseUpgradeHelper(getActivity(), "db", null);
		database = helper.getReadableDatabase();
		daoMaster = new BarcodeDaoMaster(database);
	}

	private List<BarcodeHistory> loadHistory() {
		BarcodeDaoSession session = daoMaster.newSession();
		BarcodeHistoryDao dao = session.getBarcodeHistoryDao();
		QueryBuilder queryBuilder = dao.queryBuilder();

		// Ascending creation time puts the oldest scan at the top of the list.
		queryBuilder.orderAsc(BarcodeHistoryDao.Properties.crateTime);

		return queryBuilder.build().list();
	}

	public static String formatDate(long timestamp) {
		// Pattern gives year-month-day only, in the device's default time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(new Date(timestamp));
	}

	private void initViews(View rootView) {
		scanButtonLayout = (LinearLayout) rootView.findViewById(R.id.scan_button_layout);
		scanButtonLayout.setOnClickListener(this);

		headerIcon = (ImageView) rootView.findViewById(R.id.header_scan_icon);
		headerIcon.setVisibility(View.VISIBLE);
		headerTitle = (TextView) rootView.findViewById(R.id.header_title);
		headerTitle.setText(R.string.history);

		historyList = (ListView) rootView.findViewById(R.id.list_history);
		historyList.setOnItemClickListener(this);
		historyList.setOnItemLongClickListener(this);

		TextView emptyView = (TextView) rootView.findViewById(R.id.empty_history_info);
		// The ListView shows this view in place of the list while the adapter has no items.
		historyList.setEmptyView(emptyView);

		// Items are supplied through refreshList, which does nothing until this adapter exists.
		adapter = new RecordAdapter(this);
		historyList.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		openDatabase();

		View rootView = inflater.inflate(R.layout.fragment_history, container, false);
		initViews(rootView);
		return rootView;
	}

	/**
	 * index is the list position at long-press time; DeleteItemListener uses it unchanged when OK
	 * is pressed.
	 */
	public void showDeleteDialog(final int index) {
		final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
		alertDialog.setCancelable(true);
		// The dialog is shown before its window is configured, so the custom layout set below
		// replaces the default content the dialog builds when it is shown.
		alertDialog.show();
		View v = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.confirm_dialog, null, false);
		Window window = alertDialog.getWindow();
		window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Clearing this flag lets views in the custom layout take input-method focus.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(v);

		((Button) v.findViewById(R.id.confirm_dialog_cancel)).setOnClickListener(
				new DialogCancelListener(this, alertDialog));

		((Button) v.findViewById(R.id.confirm_dialog_ok_button)).setOnClickListener(
				new DeleteItemListener(this, index, alertDialog));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the connection opened in onCreateView; daoMaster must not be used afterwards.
		database.close();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.scan_button_layout:
				MainActivity activity = (MainActivity) getActivity();
				// Moves the pager from page 0 to page 1 with a smooth scroll; on any other page
				// the tap does nothing.
				if (activity.viewPager.getCurrentItem() == 0) {
					activity.viewPager.setCurrentItem(1, true);
				}
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BarcodeHistory history = (BarcodeHistory) adapter.getItem(position);
		// "IMG" reopens an image search from the stored image URL and result, "QR_CODE" reopens
		// the QR result with the barcode, and any other type goes to ResultActivity with type,
		// barcode and signature.
		if (history.getType().equals("IMG")) {
			ImageSearchResult.startWithLocal(getActivity(),
					history.getImageUrl(), history.getResult(), true);
		} else if (history.getType().equals("QR_CODE")) {
			QRCodeResultActivity.launch(getActivity(), history.getBarcode());
		} else {
			ResultActivity.start(getActivity(), history.getType(), history.getBarcode(), history.getSign(), true);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		showDeleteDialog(position);
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

	public void refreshList() {
		// Before onCreateView has run, the adapter is null and the reload is skipped.
		if (adapter != null) {
			adapter.setItems(loadHistory());
		}
	}
}
