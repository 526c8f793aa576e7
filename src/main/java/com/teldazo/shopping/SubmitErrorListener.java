package com.teldazo.shopping;

/**
 * Exists only to satisfy the request's error callback.
 */
class SubmitErrorListener implements com.android.volley.Response.ErrorListener {

    final ResultSubmitListener parent;

    SubmitErrorListener(ResultSubmitListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // Report failures are ignored.
    }
}
