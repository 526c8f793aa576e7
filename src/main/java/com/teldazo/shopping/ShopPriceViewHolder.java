/*
 * Holds one price row's header part and item part so that ShopPriceAdapter can switch between them
 * and refill recycled rows without new lookups.
 */
package com.teldazo.shopping;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ShopPriceViewHolder {
	ImageView arrowIcon;
	RelativeLayout itemLayout;
	LinearLayout headerLayout;
	TextView headerText;
	ImageView logo;
	TextView shopName;
	TextView productName;
	TextView priceText;

	final ShopPriceAdapter adapter;

	ShopPriceViewHolder(ShopPriceAdapter adapter) {
		this.adapter = adapter;
	}
}
