package com.teldazo.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric tests of BrowserActivity, started through BrowserActivity.start with a title and a
 * stub-server page. The shadow WebView records loads, reloads and back steps instead of rendering
 * pages, so page events are driven by calling the WebViewClient directly.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
	private String url;
	private BrowserActivity browser;
	private WebView webView;
	private ShadowWebView shadowWeb;

	@Before
	public void setUp() throws Exception {
		url = TestSupport.startServer() + "/page/item-red-mug";
		Activity host = Robolectric.setupActivity(Activity.class);
		BrowserActivity.start(host, "百汇网", null);
		// A null url starts no activity.
		assertNull(shadowOf(host).getNextStartedActivity());
		BrowserActivity.start(host, "百汇网", url);
		browser = Robolectric.buildActivity(BrowserActivity.class, shadowOf(host).getNextStartedActivity())
				.setup().visible().get();
		webView = browser.findViewById(R.id.webView);
		shadowWeb = shadowOf(webView);
	}

	@Test
	public void loadsUrlUnderItsTitleShowsProgressWhileLoadingAndReloads() {
		assertEquals(url, shadowWeb.getLastLoadedUrl());
		assertEquals("百汇网", ((TextView) browser.findViewById(R.id.text_title)).getText());
		View progress = browser.findViewById(R.id.progressBar);
		WebViewClient client = shadowWeb.getWebViewClient();
		// The progress bar is visible between onPageStarted and onPageFinished, and invisible
		// after.
		client.onPageStarted(webView, url, null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		client.onPageFinished(webView, url);
		assertEquals(View.INVISIBLE, progress.getVisibility());

		// The title bar's action button reloads the page once.
		browser.findViewById(R.id.button_action).performClick();
		assertEquals(1, shadowWeb.getReloadInvocations());
	}

	@Test
	public void backWalksPageHistoryBeforeClosing() {
		shadowWeb.pushEntryToHistory(url + "?next");
		shadowWeb.setCanGoBack(true);
		// While the WebView can go back, back steps its history and keeps the activity open; once
		// canGoBack is false, back finishes it.
		TestSupport.pressBack(browser);
		assertEquals(1, shadowWeb.getGoBackInvocations());
		assertFalse(browser.isFinishing());
		shadowWeb.setCanGoBack(false);
		TestSupport.pressBack(browser);
		assertTrue(browser.isFinishing());
	}
}
