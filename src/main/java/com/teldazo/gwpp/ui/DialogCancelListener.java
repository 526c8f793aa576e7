/*
 * Handles the cancel button of the delete confirmation dialog: it closes the dialog and leaves the
 * history untouched.
 */
package com.teldazo.gwpp.ui;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final HistoryFragment fragment;
	final AlertDialog dialog;

	DialogCancelListener(HistoryFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
