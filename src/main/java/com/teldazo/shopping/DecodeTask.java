/*
 * Decodes one frame of image data with the shared decoder. On a non-null result it posts the text
 * to the given handler under the given message code.
 */
package com.teldazo.shopping;

import android.os.Handler;
import android.os.Message;

class DecodeTask implements Runnable {
	private final byte[] data;
	private final int width;
	private final int height;
	private final int what;
	private final Handler handler;
	final BarcodeDecoder decoder;

	DecodeTask(BarcodeDecoder decoder, byte[] data, int width, int height,
			Handler handler, int what) {
		this.decoder = decoder;
		this.data = data;
		this.width = width;
		this.height = height;
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void run() {
		// Frames are decoded only while status is 1. Setting it to 2 after a hit makes every later
		// task skip its frame, and pending decoder work is then dropped.
		if (decoder.status == 1) {
			String result = decoder.decode(data, width, height);
			if (result != null) {
				decoder.status = 2;
				Message message = handler.obtainMessage(what);
				message.obj = result;
				// sends message to Scanner Activity;
				handler.sendMessage(message);
				decoder.handler
						.removeCallbacksAndMessages(null);
			}
		}
	}
}
