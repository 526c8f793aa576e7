/*
 * Dialog button handler that closes the main activity whichever button was pressed, since which is
 * ignored.
 */
package com.teldazo.shopping;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    ExitClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
    }
}
