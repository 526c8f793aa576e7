/*
 * Shows a web page in a WebView with JavaScript on, behind a header with a back area and a reload
 * button. start passes the url and title as intent extras, and initViews reads them back to load
 * the page and set the header. The back key walks the web history before it closes the screen.
 */
package com.teldazo.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BrowserActivity extends Activity implements OnClickListener {
	private WebView webView;
	ProgressBar progressBar;
	
	private LinearLayout backLayout;
	private ImageView backIcon;
	private TextView titleView;
	private Button actionButton;
	
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(this);
		
		backIcon = (ImageView) findViewById(R.id.icon_back);
		
		titleView = (TextView) findViewById(R.id.text_title);
		// This is a placeholder only; the title extra replaces it at the end of initViews.
		titleView.setText(R.string.message_home);
		
		actionButton = (Button) findViewById(R.id.button_action);
		actionButton.setVisibility(Button.VISIBLE);
		actionButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				webView.reload();
			}
		});
		
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		
		webView.setWebChromeClient(new WebChromeClient());
		
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new BrowserWebViewClient(this));
		
		String url = getIntent().getStringExtra("url");
		webView.loadUrl(url);
		
		titleView.setText(getIntent().getStringExtra("title"));
				
	}

	public static void start(Context context, String title, String url) {
		// With no url nothing starts, so a screen opened through start always has a url extra to
		// load.
		if (url == null)
			return;
		
	    Intent intent = new Intent(context, BrowserActivity.class);
	    intent.putExtra("url", url);
	    intent.putExtra("title", title);
	    context.startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
		// Back steps through the pages visited in the WebView and closes the screen only when no
		// history is left.
		if (webView.canGoBack())
			webView.goBack();
		else
			finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The empty case falls through, so a click on the back area or the back icon closes the
		// screen.
		case R.id.layout_back: {}
		case R.id.icon_back: {
			finish();
			break;
		}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);
		
		initViews();
	}

}
