/*
 * Handles a failed image upload: it logs the error, stops the corner animation, shows a short
 * toast, and restarts scanning, which hides the captured image.
 */
package com.teldazo.gwpp.ui;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UploadErrorListener implements Response.ErrorListener {
	final ScanFragment fragment;

	UploadErrorListener(ScanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("diff", error.toString());
		if (fragment.imageCycler != null) {
			fragment.imageCycler.cancelAll();
		}
		Toast.makeText(fragment.getActivity(), "图解上传失败, 请检查网络连接", Toast.LENGTH_SHORT).show();
		fragment.startScanning();
	}
}
