/*
 * Opens a product's url in BrowserActivity under a fixed title, using the adapter's activity as
 * the context.
 */
package com.teldazo.shopping;

import android.view.View;

class ProductClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final String url;

    ProductClickListener(ProductAdapter adapter, String url)
    {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View view)
    {
        BrowserActivity.start(adapter.activity,	"商品详情",	url);
    }
}
