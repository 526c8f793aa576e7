package com.teldazo.shopping;

import android.content.Intent;
import android.view.View;

import com.umeng.fb.ContactActivity;

/**
 * Starts ContactActivity above FeedBackActivity, using an explicit class intent.
 */
class ContactClickListener2 implements View.OnClickListener {

    final FeedBackActivity activity;

    ContactClickListener2(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, ContactActivity.class);
        activity.startActivity(intent);
    }
}
