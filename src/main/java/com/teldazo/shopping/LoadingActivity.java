package com.teldazo.shopping;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class LoadingActivity extends Activity {
	Handler handler = new LoadingHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		// Sends message 0 after 500 ms. LoadingHandler decides what happens next.
		handler.sendEmptyMessageDelayed(0, 500);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A screen left or rotated within the 500 ms starts no MainActivity of its own.
		handler.removeMessages(0);
	}

}
