/*
 * On click, opens the in-app browser for an eshop row by passing the shop name and URL to
 * BrowserActivity.start, with the adapter's activity as context.
 */
package com.teldazo.shopping;

import android.view.View;

class EshopLinkListener implements View.OnClickListener {
	final String url;
	final String name;
	final ShopPriceAdapter adapter;
	EshopLinkListener(ShopPriceAdapter adapter, String name, String url) {
		this.adapter = adapter;
		this.name = name;
		this.url = url;
	}
	
	@Override
	public void onClick(View v) {
		BrowserActivity.start(adapter.activity, name, url);
	}
	
}
