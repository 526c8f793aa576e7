/*
 * Click handler bound to one FeedBackActivity: each click builds an explicit intent for
 * ContactActivity with that activity as context, and starts it from there.
 */
package com.teldazo.shopping;

import android.content.Intent;
import android.view.View;

import com.umeng.fb.ContactActivity;

/**
 * Starts ContactActivity above FeedBackActivity, using an explicit class intent.
 */
class FeedBackContactClickListener implements View.OnClickListener {

    final FeedBackActivity activity;

    FeedBackContactClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, ContactActivity.class);
        activity.startActivity(intent);
    }
}
