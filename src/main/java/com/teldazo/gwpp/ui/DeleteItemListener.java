/*
 * Handles the OK button of the delete dialog: it removes the history row at the remembered list
 * position from the database and from the adapter, then closes the dialog.
 */
package com.teldazo.gwpp.ui;

import android.app.AlertDialog;
import android.view.View;

import com.teldazo.dao.BarcodeHistory;
import com.teldazo.dao.BarcodeHistoryDao;

class DeleteItemListener implements View.OnClickListener {
	final HistoryFragment fragment;
	final int position;
	final AlertDialog dialog;

	DeleteItemListener(HistoryFragment fragment, int position, AlertDialog dialog) {
		this.fragment = fragment;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		BarcodeHistoryDao historyDao = fragment.daoMaster.newSession().getBarcodeHistoryDao();
		// The database delete comes first, while the item is still at position; removing it from
		// the list afterwards shifts later items down by one.
		historyDao.delete((BarcodeHistory) fragment.adapter.items.get(position));
		fragment.adapter.items.remove(position);
		fragment.adapter.notifyDataSetChanged();
		dialog.cancel();
	}
}
