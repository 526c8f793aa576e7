/*
 * Handles a successful result response: hides the footer, then shows goods or express results
 * according to the response's type field.
 */
package com.teldazo.shopping;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONObject;

class ResultResponseListener implements Response.Listener {

    final ResultActivity activity;

    ResultResponseListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((JSONObject) o);
    }

    public void handleResponse(JSONObject json) {
        activity.footerLayout.setVisibility(View.GONE);

        try {
            // A missing or null type, or "product", means goods; anything else means express. Any
            // exception, including one from either display, shows NO_DATA.
            if (json.isNull("type") || json.getString("type").equals("product")) {
                activity.showGoodsResult(json);
            } else {
                activity.showExpressResult(json);
            }
        } catch (Exception e) {
            activity.showError(activity.NO_DATA);
        }
    }
}
