/*
 * Runs on the fragment's behalf for two kinds of message. Auto-focus messages re-arm focusing,
 * closing the loop that starts in onAutoFocus. A decode result stops scanning and opens the
 * matching result screen.
 */
package com.teldazo.gwpp.ui;

import android.os.Handler;
import android.os.Message;

import com.teldazo.shopping.R;

import org.json.JSONObject;

class ScanHandler extends Handler {
	final ScanFragment fragment;

	ScanHandler(ScanFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case R.id.auto_focus:
				if (fragment.activity.getCamera() != null) {
					try {
						fragment.activity.getCamera().autoFocus(fragment);
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
				break;
			case R.id.barcode_decoding:
				// Clears queued messages and stops scanning before parsing, so no second result or
				// refocus follows this one.
				removeCallbacksAndMessages(null);
				fragment.stopScanning();

				try {
					// The decoder's result is expected as a JSON string with content, type and
					// signature keys.
					JSONObject jsonObject = new JSONObject((String) msg.obj);
					String content = jsonObject.getString("content");
					String type = jsonObject.getString("type");
					String sign = jsonObject.getString("signature");

					fragment.vibrator.vibrate(30L);
					// A QR code is saved to history and shown, while other types open
					// ResultActivity without a history row here.
					if (type.equals("QR_CODE")) {
						fragment.saveAndShowResult(type, content, sign);
					} else {
						fragment.openResult(type, content, sign);
					}
				} catch (Exception e) {
					// A parse failure is only logged, and scanning stays stopped.
					e.printStackTrace();
				}

				break;
		}
	}
}
