/*
 * Caches one feedback row's time and content views for reuse.
 */
package com.teldazo.shopping;

import android.widget.TextView;

class FeedBackViewHolder {
    final FeedBackAdapter adapter;

    FeedBackViewHolder(FeedBackAdapter adapter) {
        this.adapter = adapter;
    }

    TextView timeView;
    TextView contentView;
}
