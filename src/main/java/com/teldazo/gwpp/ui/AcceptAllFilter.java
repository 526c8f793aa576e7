/*
 * Request filter that matches every request, so RequestQueue.cancelAll with it empties the whole
 * queue.
 */
package com.teldazo.gwpp.ui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

class AcceptAllFilter implements RequestQueue.RequestFilter {
	final ScanFragment fragment;

	AcceptAllFilter(ScanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean apply(Request r) {
		return true;
	}
}
