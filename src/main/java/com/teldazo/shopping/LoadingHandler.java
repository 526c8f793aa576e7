/*
 * Any message sent to this handler, whatever it holds, opens the main screen with a zoom
 * transition and finishes the loading screen so it is left behind.
 */
package com.teldazo.shopping;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler
{
    final LoadingActivity activity;

    LoadingHandler(LoadingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        Intent intent = new Intent(activity,MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
        activity.finish();
    }
}
