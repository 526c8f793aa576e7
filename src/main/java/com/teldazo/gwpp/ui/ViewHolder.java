/*
 * Holds the three child views of one history row so RecordAdapter can rebind a recycled row
 * without repeated lookups.
 */
package com.teldazo.gwpp.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final HistoryFragment host;
    ImageView icon;
    TextView title;
    TextView time;

    ViewHolder(HistoryFragment host) {
        this.host = host;
    }
}
