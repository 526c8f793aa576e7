package com.teldazo.shopping;

import android.util.Log;

class SearchErrorListener implements com.android.volley.Response.ErrorListener
{
    final ImageSearchResult result;

    SearchErrorListener(ImageSearchResult result)
    {
        this.result = result;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError)
    {
        // The error is only logged. The user sees whatever showResult does with null.
        Log.e("diff", volleyError.toString());
        result.showResult(null);
    }
}
