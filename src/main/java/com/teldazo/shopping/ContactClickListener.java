/*
 * On click, opens the external library's ContactActivity from the conversation screen, using an
 * explicit intent that carries no extras.
 */
package com.teldazo.shopping;

import android.content.Intent;
import android.view.View;

import com.umeng.fb.ContactActivity;

class ContactClickListener implements View.OnClickListener {
	final ConversationActivity activity;
	ContactClickListener(ConversationActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		final Intent intent = new Intent();
		intent.setClass(activity, ContactActivity.class);
		activity.startActivity(intent);	
	}
}
