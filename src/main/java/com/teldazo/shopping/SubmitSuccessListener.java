/*
 * Success callback for the report request sent by ResultSubmitListener; onResponse casts the reply
 * to JSONObject before handing it to handleResponse.
 */
package com.teldazo.shopping;

import com.android.volley.Response;

import org.json.JSONObject;

class SubmitSuccessListener implements Response.Listener {

    final ResultSubmitListener parent;

    SubmitSuccessListener(ResultSubmitListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((JSONObject) o);
    }

    public void handleResponse(JSONObject json) {
        // The report response is ignored.
    }
}
