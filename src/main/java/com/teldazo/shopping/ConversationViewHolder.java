/*
 * Caches a conversation row's time and content views so recycled rows skip the lookup.
 */
package com.teldazo.shopping;

import android.widget.TextView;

class ConversationViewHolder {
    final ConversationAdapter adapter;

    ConversationViewHolder(ConversationAdapter adapter) {
        this.adapter = adapter;
    }

    TextView timeView;
    TextView contentView;
}
