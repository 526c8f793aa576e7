/*
 * Passes a successful search response to showResult as JSON text, so the result screen gets a
 * string on success and null on failure.
 */
package com.teldazo.shopping;

import com.android.volley.Response;

import org.json.JSONObject;

class SearchSuccessListener implements Response.Listener {

    final ImageSearchResult result;

    SearchSuccessListener(ImageSearchResult result) {
        this.result = result;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((JSONObject) o);
    }

    public void handleResponse(JSONObject json) {
        result.showResult(json.toString());
    }
}
