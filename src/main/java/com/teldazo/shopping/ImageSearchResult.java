/*
 * Shows the outcome of an image search: the searched photo on top and the products parsed from a
 * JSON reply below. start and startWithLocal pass the image path, the reply text and a fromLocal
 * flag as extras. onCreate opens a Volley request queue and the database before initViews hands
 * the reply to showResult. showResult either offers a retry, or fills the list and saves a history
 * row unless fromLocal is set, and a retry uploads the image again.
 */
package com.teldazo.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageUploadRequest;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.teldazo.dao.BarcodeDaoMaster;
import com.teldazo.dao.BarcodeDaoSession;
import com.teldazo.dao.BarcodeHistory;
import com.teldazo.dao.DatabaseUpgradeHelper;
import com.teldazo.gwpp.util.ApiUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageSearchResult extends Activity implements
		OnClickListener{
	private RequestQueue requestQueue = null;
	private SQLiteDatabase database = null;
	private ImageView imageView;
	private ListView resultList;
	private Button retryButton;
	
	private TextView messageView;
	
	private ProgressBar progressBar;
	
	private LinearLayout backLayout;
	private ImageView backIcon;
	private TextView titleView;
	
	private void initViews() {
		resultList = (ListView) findViewById(R.id.result_list);
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(this);
		
		backIcon = (ImageView) findViewById(R.id.icon_back);
		
		titleView = (TextView) findViewById(R.id.text_title);
		titleView.setText(R.string.message_image_result);
		
		imageView = (ImageView) findViewById(R.id.imageView);
		retryButton = (Button) findViewById(R.id.button_retry);
		messageView = (TextView) findViewById(R.id.message);
		retryButton.setOnClickListener(this);
		
		progressBar = (ProgressBar) findViewById(R.id.progress_search);
		
		String imgPath = getIntent().getStringExtra("imgPath");
		// The extra is a plain file path, so it gets the file scheme prefix that the image loader
		// reads URIs by.
		ImageLoader.getInstance().displayImage("file://" + imgPath, imageView);
				
		showResult(getIntent().getStringExtra("searchResult"));
	}
	
	public static void start(Context context, String imgPath, String searchResult) {
		// A result from a fresh search is saved to history; startWithLocal with true skips the
		// save, so showing the result adds no further history row.
		startWithLocal(context, imgPath, searchResult, false);
	}
	
	public static void startWithLocal(Context context, String imgPath, String searchResult, boolean fromLocal) {
	    Intent intent = new Intent(context, ImageSearchResult.class);
	    intent.putExtra("imgPath", imgPath);
	    intent.putExtra("searchResult", searchResult);
	    intent.putExtra("fromLocal", fromLocal);
	    context.startActivity(intent);
	}
	
	/**
	 * Every state view starts hidden, including the progress bar a retry shows, so each call shows
	 * only the views its own case needs.
	 */
	final void showResult(String searchResult) {
		messageView.setVisibility(View.INVISIBLE);
		retryButton.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		
		// A null reply counts as a failed request, so it gets the network message and the retry
		// button.
		if (searchResult == null) {
			messageView.setText(R.string.message_search_network);
        	retryButton.setVisibility(View.VISIBLE);
        	messageView.setVisibility(View.VISIBLE);
		} else {
			String productName = "";
			// If the JSON has no info array, the exception skips setAdapter and productName stays
			// empty.
			try {
				JSONObject json = new JSONObject(searchResult);
				JSONArray items = json.getJSONArray("info");
				resultList.setAdapter(new ProductAdapter(this, items));
				// The first item's name labels the history row; an empty array leaves the label
				// empty.
				if (items.length() != 0)
					productName = items.getJSONObject(0).getString("name");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			resultList.setDividerHeight(0);
			// 解析失败时没有设置适配器
			if (resultList.getAdapter() == null || resultList.getAdapter().getCount() == 0) {
				messageView.setText(R.string.message_search_empty);
	        	messageView.setVisibility(View.VISIBLE);
			}
			
			// One time value serves as both key and creation time: at 12345 ms the row is keyed
			// IMG12345 with type IMG, and insertOrReplace overwrites any row that already holds
			// that key.
			long currentTime = System.currentTimeMillis();
			String imgPath = getIntent().getStringExtra("imgPath");
			if (!getIntent().getBooleanExtra("fromLocal", false)) {
				BarcodeHistory history = new BarcodeHistory("IMG" + currentTime, searchResult, "IMG", "", imgPath,  productName, currentTime);
				// database must already be open, which onCreate does before initViews calls this
				// method; each save builds a new master and session.
				BarcodeDaoMaster daoMaster = new BarcodeDaoMaster(database);
		    	BarcodeDaoSession daoSession = daoMaster.newSession();
		    	daoSession.getBarcodeHistoryDao().insertOrReplace(history);
			}
			
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back: {
			finish();	
			break;
		}
		case R.id.button_retry: {
			progressBar.setVisibility(View.VISIBLE);
			
			String imgPath = getIntent().getStringExtra("imgPath") ;
			// Without a path there is nothing to upload, so the progress bar stays visible and the
			// button stays shown.
			if (imgPath != null) {
				ImageUploadRequest request = new ImageUploadRequest(Request.Method.POST,
						imgPath, 
						ApiUrls.getSearchUrl(), 
						new SearchSuccessListener(this),
						new SearchErrorListener(this));
				requestQueue.add(request);
			
				// Hiding the button means a second tap cannot start another upload while this one
				// is pending.
				v.setVisibility(View.INVISIBLE);
			}
			break;
		}
		}
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_result);
		// The queue and the database are both set before initViews, because showResult may write
		// history straight away and a retry uses the queue.
		requestQueue = Volley.newRequestQueue(this);
		
		DatabaseUpgradeHelper helper = new DatabaseUpgradeHelper(this, "db", null);
		database = helper.getWritableDatabase();
		
		initViews();
	
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Closes the connection this activity opened in onCreate.
		if(database != null)
			database.close();
		
	}
	
}
