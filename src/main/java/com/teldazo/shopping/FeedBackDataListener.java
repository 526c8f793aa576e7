/*
 * On a(List), the feedback list is redrawn from the activity's conversation; the passed list
 * itself is never read.
 */
package com.teldazo.shopping;

import java.util.List;

class FeedBackDataListener implements com.umeng.fb.a.e {

    final FeedBackActivity activity;

    FeedBackDataListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List list) {
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void b(List list) {
        // Nothing to do here.
    }
}
