package com.teldazo.shopping;

/**
 * Any request failure shows the network error panel instead of a result.
 */
class ResultErrorListener implements com.a.a.v {
	final ResultActivity activity;

	ResultErrorListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ab error) {
		activity.showError(activity.NETWORK_ERROR);
	}
}
