/*
 * Hosts the camera preview in two modes. In barcode mode, each preview frame goes to the shared
 * BarcodeDecoder, whose result arrives as a message on ScanHandler. In photo mode, the frame after
 * a capture-button press goes to SaveFrameTask, whose shutter animation leads through
 * CaptureAnimationListener to uploadImage and the upload listeners. The camera belongs to
 * MainActivity and is fetched through activity.getCamera() on each use. startScanning sets up the
 * preview only when a camera and the TextureView surface both exist, and stopScanning tears it
 * down. Package-visible fields are read and written by the helper classes in this package.
 */
package com.teldazo.gwpp.ui;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageUploadRequest;
import com.android.volley.toolbox.Volley;
import com.teldazo.dao.BarcodeDaoMaster;
import com.teldazo.dao.BarcodeDaoSession;
import com.teldazo.dao.BarcodeHistory;
import com.teldazo.dao.BarcodeHistoryDao;
import com.teldazo.dao.DatabaseUpgradeHelper;
import com.teldazo.shopping.BarcodeDecoder;
import com.teldazo.shopping.MainActivity;
import com.teldazo.shopping.QRCodeResultActivity;
import com.teldazo.shopping.R;
import com.teldazo.shopping.ResultActivity;
import com.teldazo.gwpp.util.ApiUrls;

import java.io.IOException;

public class ScanFragment extends Fragment
		implements Camera.AutoFocusCallback, Camera.PreviewCallback, TextureView.SurfaceTextureListener,
		View.OnClickListener {
	/**
	 * Null until onCreateView, and startScanning and stopScanning return early while it is null.
	 */
	View rootView;
	MainActivity activity;

	private Button barcodeModeButton;
	private Button photoModeButton;
	private View captureButton;
	private Button flashButton;

	private TextureView previewTexture;

	// request http
	private RequestQueue requestQueue = null;
	private SQLiteDatabase database;

	private boolean surfaceAvailable = false;
	/**
	 * Set by startScanning even if a camera call inside it threw, and cleared by stopScanning;
	 * onSurfaceTextureAvailable reads it to resume the preview on a new surface.
	 */
	private boolean previewing = false;

	private final int modeBarcode = 0;
	private final int modePhoto = 1;
	private int mode = modeBarcode;
	private View barcodeView = null;
	View photoView = null;

	Vibrator vibrator;
	View capturedImageContainer;
	ImageView capturedImageView;
	/**
	 * Set by the capture button and consumed by the next preview frame in photo mode, so one press
	 * saves one frame.
	 */
	private boolean captureRequested = false;

	private Animation scanLineAnimation;
	/**
	 * Receives the delayed auto-focus messages and the decoder's result messages, and turns them
	 * into ScanHandler callbacks on this fragment.
	 */
	private final Handler handler;

	ImageCycleAnimator imageCycler = null;
	Bitmap capturedBitmap = null;
	String capturedPath = null;
	/**
	 * The torch state wanted by the user; startScanning reapplies it and stopScanning resets it to
	 * false.
	 */
	private boolean flashOn = false;

	public ScanFragment() {
		super();
		this.handler = new ScanHandler(this);
	}

	private void hideCapturedImage() {
		capturedImageContainer.setVisibility(View.INVISIBLE);
	}

	/**
	 * Drops any pending capture, syncs button selection and overlay visibility, and makes the
	 * capture button clickable only in photo mode. Barcode mode marks the decoder busy and runs
	 * the scan line; photo mode marks it idle and stops the scan line.
	 */
	private void applyMode() {
		captureRequested = false;
		barcodeModeButton.setSelected(mode == modeBarcode);
		photoModeButton.setSelected(mode == modePhoto);

		barcodeView.setVisibility(mode == modeBarcode ? View.VISIBLE : View.INVISIBLE);
		photoView.setVisibility(mode == modePhoto ? View.VISIBLE : View.INVISIBLE);
		captureButton.setClickable(mode == modePhoto);

		switch (mode) {
			case modeBarcode:
				startDecoding();
				scanLineAnimation.start();
				break;
			case modePhoto:
				stopDecoding();
				scanLineAnimation.cancel();
				break;
		}
	}

	private void startDecoding() {
		BarcodeDecoder.getInstance().setBusy();
		// Dropping queued decode results keeps a result from before the mode change from being
		// acted on.
		handler.removeMessages(R.id.barcode_decoding);
	}

	private void stopDecoding() {
		BarcodeDecoder.getInstance().setIdle();
		handler.removeMessages(R.id.barcode_decoding);
	}

	private void openDatabase() {
		DatabaseUpgradeHelper helper = new DatabaseUpgradeHelper(activity, "db", null);
		database = helper.getWritableDatabase();
	}

	/**
	 * Both panels animate, but only the top one carries the listener, so the capture handling runs
	 * once per shot.
	 */
	final void playShutterAnimation() {
		Animation top = AnimationUtils.loadAnimation(activity, R.anim.animate_up);
		Animation bottom = AnimationUtils.loadAnimation(activity, R.anim.animate_down);
		rootView.findViewById(R.id.top_panel).startAnimation(top);
		rootView.findViewById(R.id.bottom_panel).startAnimation(bottom);
		top.setAnimationListener(new CaptureAnimationListener(this));
	}

	private void setFlashMode(Camera camera, boolean on) {
		if (camera != null) {
			try {
				Camera.Parameters params = camera.getParameters();
				// Torch mode keeps the light on during preview; the button state changes only
				// after setParameters succeeds, and an exception leaves it unchanged.
				params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(params);
				if (on) {
					flashButton.setSelected(true);
				} else {
					flashButton.setSelected(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends the saved file as a POST to the search URL; the response goes to UploadSuccessListener
	 * along with the same path, and failures go to UploadErrorListener.
	 */
	void uploadImage(final String path) {
		ImageUploadRequest searchRequest = new ImageUploadRequest(Request.Method.POST, path,
				ApiUrls.getSearchUrl(),
				new UploadSuccessListener(this, path),
				new UploadErrorListener(this));

		requestQueue.add(searchRequest);
	}

	void openResult(String type, String content, String sign) {
		ResultActivity.start(getActivity(), type, content, sign, false);
	}

	void saveAndShowResult(String type, String content, String sign) {
		// With no open database the history row is skipped, but the result screen still opens.
		if (database != null) {
			BarcodeHistory history = new BarcodeHistory(content, content, type,
					sign, "", content, System.currentTimeMillis());
			BarcodeDaoMaster daoMaster = new BarcodeDaoMaster(database);
			BarcodeDaoSession session = daoMaster.newSession();
			BarcodeHistoryDao historyDao = session.getBarcodeHistoryDao();
			// insertOrReplace overwrites a stored row that has the same key instead of failing.
			historyDao.insertOrReplace(history);
		}
		startActivity(new Intent(getActivity(), QRCodeResultActivity.class).putExtra("content", content));
	}

	public void stopScanning() {
		if (rootView == null)
			return;

		// Cancels every pending Volley request, including an image upload in progress.
		requestQueue.cancelAll(new AcceptAllFilter(this));

		flashOn = false;

		BarcodeDecoder.getInstance().setIdle();

		Camera camera = activity.getCamera();
		if (camera != null) {
			setFlashMode(camera, false);
			// The callback is removed before the preview stops, so no further frames are
			// delivered.
			camera.setPreviewCallback(null);
			camera.cancelAutoFocus();
			camera.stopPreview();
		}
		previewing = false;
		// Clears every pending message, which also ends the one-second auto-focus loop.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (MainActivity) getActivity();

		vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

		scanLineAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.animate_scan_line);

		rootView = inflater.inflate(R.layout.fragment_scan, container, false);

		previewTexture = (TextureView) rootView.findViewById(R.id.texture_preview);

		rootView.findViewById(R.id.scan_line).setAnimation(scanLineAnimation);

		previewTexture.setKeepScreenOn(true);
		previewTexture.setSurfaceTextureListener(this);

		barcodeModeButton = (Button) rootView.findViewById(R.id.barcode_mode_button);
		photoModeButton = (Button) rootView.findViewById(R.id.photo_mode_button);
		barcodeModeButton.setOnClickListener(this);
		photoModeButton.setOnClickListener(this);

		barcodeView = rootView.findViewById(R.id.barcode);
		photoView = rootView.findViewById(R.id.photo);
		captureButton = rootView.findViewById(R.id.capture_button);
		captureButton.setOnClickListener(this);

		requestQueue = Volley.newRequestQueue(getActivity());

		capturedImageView = (ImageView) rootView.findViewById(R.id.captured_image);
		capturedImageContainer = rootView.findViewById(R.id.captured_image_container);

		flashButton = (Button) rootView.findViewById(R.id.flash_button);
		flashButton.setOnClickListener(this);

		// Opened here and closed in onDestroy.
		openDatabase();

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (database != null) {
			database.close();
		}
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		// Schedules another focus attempt one second later whatever the result, which gives
		// continuous refocusing until stopScanning clears the handler.
		Message msg = handler.obtainMessage(R.id.auto_focus);
		handler.sendMessageDelayed(msg, 1000L);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.barcode_mode_button:
				mode = modeBarcode;
				applyMode();
				break;
			case R.id.photo_mode_button:
				captureRequested = false;
				mode = modePhoto;
				applyMode();
				break;
			case R.id.capture_button:
				captureRequested = true;
				break;
			case R.id.flash_button:
				// Toggles the stored state and applies it at once to the current camera.
				flashOn = !flashOn;
				setFlashMode(activity.getCamera(), flashOn);
				break;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (mode == modeBarcode) {
			Camera.Size size = camera.getParameters().getPreviewSize();
			BarcodeDecoder decoder = BarcodeDecoder.getInstance();
			// The handler and message id are passed so that a decoded result comes back as an
			// R.id.barcode_decoding message.
			decoder.decodeAsync(data, size.width, size.height, handler, R.id.barcode_decoding);
		} else if (captureRequested) {
			// The flag is cleared first, so frames that arrive before the preview stops are not
			// saved again.
			captureRequested = false;
			vibrator.vibrate(30L);
			new SaveFrameTask(this).execute(data);
		}
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		surfaceAvailable = true;
		if (activity.getCamera() != null) {
			Camera camera = activity.getCamera();

			camera.stopPreview();
			camera.cancelAutoFocus();
			camera.setDisplayOrientation(90);
			try {
				camera.setPreviewTexture(previewTexture.getSurfaceTexture());
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Starts when the decoder reports status 1, or when a preview was running, since
			// stopPreview above has just stopped it.
			if (BarcodeDecoder.getInstance().getStatus() == 1 || previewing) {
				startScanning();
			}
		}
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		surfaceAvailable = false;
		// Returning true tells the TextureView to release the SurfaceTexture itself.
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}

	/**
	 * Hides the last captured image and marks the decoder busy even when it returns early for lack
	 * of a camera or surface. The preview must be running before autoFocus is called, and the
	 * frame callback is attached last. Camera exceptions are logged, and the mode is still applied
	 * afterwards.
	 */
	public void startScanning() {
		if (rootView == null) {
			return;
		}

		hideCapturedImage();

		BarcodeDecoder.getInstance().setBusy();
		Camera camera = activity.getCamera();
		if (camera == null || !surfaceAvailable)
			return;
		else {
			try {
				setFlashMode(camera, flashOn);
				camera.setDisplayOrientation(90);
				camera.setPreviewTexture(previewTexture.getSurfaceTexture());
				camera.startPreview();
				camera.autoFocus(this);
				camera.setPreviewCallback(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			applyMode();
			previewing = true;
		}
	}
}
