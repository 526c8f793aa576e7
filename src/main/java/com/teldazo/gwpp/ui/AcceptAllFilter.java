package com.teldazo.gwpp.ui;

import com.a.a.p;
import com.a.a.t;

/**
 * Matches every request it is asked about; the fragment is never consulted.
 */
class AcceptAllFilter implements t {
	final ScanFragment fragment;

	AcceptAllFilter(ScanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean a(p r) {
		return true;
	}
}
