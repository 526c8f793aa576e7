package com.teldazo.shopping;

import java.util.List;

/**
 * Implements the external listener interface e: a call to a redraws the conversation list through
 * the activity's adapter, and b does nothing.
 */
class ConversationSyncListener implements com.umeng.fb.a.e {
	final ConversationActivity activity;

	ConversationSyncListener(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(List replies) {
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void b(List replies) {
		// nothing to do
	}
}
