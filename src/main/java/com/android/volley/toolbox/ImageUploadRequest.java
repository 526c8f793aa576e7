/*
 * Sends the whole file at imagePath as a request body of type image/jpeg and turns the response
 * bytes into a JSONObject for the listener. Volley calls getBody when it writes the request and
 * parseNetworkResponse on the raw response, then passes a success result to deliverResponse.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Image search upload: sends the JPEG file at imagePath as the request body and answers the
 * server's JSONObject.
 */
public class ImageUploadRequest extends Request<JSONObject> {
	private final String imagePath;
	private final Response.Listener listener;

	public ImageUploadRequest(int method, String imagePath, String url, Response.Listener listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.imagePath = imagePath;
		this.listener = listener;
	}

	@Override
	public String getBodyContentType() {
		return "image/jpeg";
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		try {
			RandomAccessFile file = new RandomAccessFile(imagePath, "r");
			// The buffer is sized to the file's length, so readFully either fills it exactly or
			// throws.
			byte[] data = new byte[(int) file.length()];
			file.readFully(data);
			file.close();
			return data;
		} catch (IOException e) {
			// getBody may only throw AuthFailureError, so a read failure is wrapped in one that
			// carries the path.
			throw new AuthFailureError("cannot read " + imagePath, e);
		}
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Any failure, such as a bad charset or malformed JSON, becomes a ParseError result
			// instead of a success.
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		listener.onResponse(response);
	}
}
