/*
 * Handles a successful image upload: it stops the corner animation and opens ImageSearchResult
 * with the local image path and the response as JSON text.
 */
package com.teldazo.gwpp.ui;

import android.util.Log;

import com.android.volley.Response;
import com.teldazo.shopping.ImageSearchResult;

import org.json.JSONObject;

class UploadSuccessListener implements Response.Listener {
	final ScanFragment fragment;
	final String imagePath;

	UploadSuccessListener(ScanFragment fragment, String imagePath) {
		this.fragment = fragment;
		this.imagePath = imagePath;
	}

	@Override
	public void onResponse(Object response) {
		// The request is expected to deliver a JSONObject; any other response type fails this
		// cast.
		JSONObject jsonResult = (JSONObject) response;
		showSearchResult(jsonResult);
	}

	public void showSearchResult(JSONObject jsonResult) {
		Log.e("diff", jsonResult.toString());

		if (fragment.imageCycler != null) {
			fragment.imageCycler.cancelAll();
		}
		// Scanning is not restarted here, and the preview stays stopped from SaveFrameTask.
		ImageSearchResult.start(fragment.activity, imagePath, jsonResult.toString());
	}
}
