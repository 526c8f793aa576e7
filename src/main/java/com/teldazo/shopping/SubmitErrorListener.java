/*
 * Error callback for the report request sent by ResultSubmitListener; it holds that listener but
 * never uses it.
 */
package com.teldazo.shopping;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SubmitErrorListener implements Response.ErrorListener {

    final ResultSubmitListener parent;

    SubmitErrorListener(ResultSubmitListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Report failures are ignored.
    }
}
