/*
 * Caches the views of one tracking-log row so that ExpressAdapter can refill recycled rows without
 * repeating the findViewById lookups.
 */
package com.teldazo.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ExpressViewHolder {
	final ExpressAdapter adapter;
	ImageView icon;
	TextView titleView;
	TextView timeView;
	TextView contentView;
	View lineUp;
	View lineDown;

	ExpressViewHolder(ExpressAdapter adapter) {
		this.adapter = adapter;
	}
}
