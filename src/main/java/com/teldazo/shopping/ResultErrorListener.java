package com.teldazo.shopping;

/**
 * Any request failure shows the network error panel instead of a result.
 */
class ResultErrorListener implements com.android.volley.Response.ErrorListener {
	final ResultActivity activity;

	ResultErrorListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.showError(activity.NETWORK_ERROR);
	}
}
