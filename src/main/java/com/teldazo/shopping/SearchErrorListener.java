/*
 * On a failed search request, logs the error and calls showResult with null, where success passes
 * the response text.
 */
package com.teldazo.shopping;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener
{
    final ImageSearchResult result;

    SearchErrorListener(ImageSearchResult result)
    {
        this.result = result;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        Log.e("diff", volleyError.toString());
        result.showResult(null);
    }
}
