/*
 * Sends every Volley failure of the lookup request to the activity's network-error panel, whatever
 * the error's kind or status.
 */
package com.teldazo.shopping;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ResultErrorListener implements Response.ErrorListener {
	final ResultActivity activity;

	ResultErrorListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showError(activity.NETWORK_ERROR);
	}
}
