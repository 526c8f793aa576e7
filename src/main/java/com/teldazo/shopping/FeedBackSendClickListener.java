/*
 * Send-button handler for the feedback screen: it takes the trimmed input, passes it to
 * conversation.a, reloads the conversation and hides the soft keyboard.
 */
package com.teldazo.shopping;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FeedBackSendClickListener implements View.OnClickListener {

    final FeedBackActivity activity;

    FeedBackSendClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.inputEdit.getEditableText().toString().trim();
        // Blank or whitespace-only input does nothing, leaving the text and keyboard as they are.
        if (!content.equals("")) {
            // The text was read above, so clearing the field here loses nothing.
            activity.inputEdit.getEditableText().clear();

            activity.conversation.a(content);
            activity.loadConversation();

            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
            }
        }
    }

}
