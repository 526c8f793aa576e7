/*
 * Takes the trimmed text of the conversation input and, if it is not empty, clears the field,
 * passes the text to conversation.a and reloads the conversation. It then hides the soft keyboard.
 * Whitespace-only input does nothing.
 */
package com.teldazo.shopping;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SendClickListener implements View.OnClickListener {
	final ConversationActivity activity;

	SendClickListener(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.inputEdit.getEditableText().toString()
				.trim();
		if (!content.equals("")) {
			activity.inputEdit.getEditableText().clear();
			activity.conversation.a(content);
			activity.loadConversation();
			// hide the input method
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(),
						0);
			}
		}
	}
}
