/*
 * Toggles the owning BrowserActivity's progress bar while a WebView page loads: it is shown when a
 * page starts and hidden once it finishes, keeping its layout space in both states.
 */
package com.teldazo.shopping;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserWebViewClient extends WebViewClient {
	final BrowserActivity activity;
	BrowserWebViewClient(BrowserActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.progressBar.setVisibility(View.INVISIBLE);
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}
