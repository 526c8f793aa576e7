/*
 * Dialog button handler that reports the current result through a GET request, whose URL is built
 * from the activity's content, type, sign and device id.
 */
package com.teldazo.shopping;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.teldazo.gwpp.util.ApiUrls;

import org.json.JSONObject;

class ResultSubmitListener implements DialogInterface.OnClickListener
{
    final ResultActivity activity;

    ResultSubmitListener(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                ApiUrls.buildReportUrl(activity.content, activity.type, activity.sign, activity.deviceId),
                (JSONObject) null,
                new SubmitSuccessListener(this),
                new SubmitErrorListener(this));
        activity.requestQueue.add(request);
        // The toast appears as soon as the request is queued, before any reply; both the success
        // and error listeners leave the outcome unused.
        Toast.makeText(activity,R.string.result_report_tip, Toast.LENGTH_SHORT).show();
    }
}
