/*
 * Displays a text value handed in through launch and lets the user copy or share it. launch stores
 * the string under the "content" extra, and onCreate reads it back into the content field before
 * calling initViews. Clicks are then routed by view id: the title bar closes the screen, copy puts
 * the text on the clipboard, and share sends it out as plain text.
 */
package com.teldazo.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldazo.gwpp.util.AppUtils;

public class QRCodeResultActivity extends Activity implements View.OnClickListener {

	private TextView contentText;
	private String content;
	
	/**
	 * Expects content to be already set, since the last step writes it into the text view.
	 */
	private void initViews() {
		LinearLayout titleLayout = (LinearLayout)findViewById(R.id.title_layout_linear);
		titleLayout.setOnClickListener(this);
		TextView titleText = (TextView)findViewById(R.id.title_layout_text);
		titleText.setText("查询结果");
		contentText = (TextView)findViewById(R.id.qrcode_layout_content);
		findViewById(R.id.qrcode_layout_copy).setOnClickListener(this);
		findViewById(R.id.qrcode_layout_share).setOnClickListener(this);
		contentText.setText(content);
	}
	
	public static void launch(Context context, String content) {
		Intent intent = new Intent(context, QRCodeResultActivity.class);
		intent.putExtra("content", content);
		context.startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.title_layout_linear:
			finish();
			break;
		case R.id.qrcode_layout_copy:
			// Copies the text under the clip label "key".
			AppUtils.copyToClipboard(this, "key", content);
			break;
		case R.id.qrcode_layout_share:
			// An implicit ACTION_SEND intent, so the system decides which app receives the text.
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_TEXT, content);
			intent.setType("text/plain");
			startActivity(intent);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qrcoderesult_layout);
		// Must come before initViews, which displays this value; getStringExtra returns null when
		// the extra is absent.
		content = getIntent().getStringExtra("content");
		initViews();
	}
}
