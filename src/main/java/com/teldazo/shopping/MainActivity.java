/*
 * Hosts the three-page main screen of history, scanner and about pages in a ViewPager with
 * matching tabs, and owns a camera that others fetch through getCamera. onResume opens the camera,
 * or shows a blocking dialog if it cannot, then sizes the preview and applies the page state;
 * onPause stops scanning and releases the camera. Each page change marks the selected tab and
 * starts or stops scanning. Back on the scanner page needs a second press within two seconds to
 * exit.
 */
package com.teldazo.shopping;

import android.app.AlertDialog;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.teldazo.gwpp.ui.AboutFragment;
import com.teldazo.gwpp.ui.HistoryFragment;
import com.teldazo.gwpp.ui.ScanFragment;
import com.teldazo.gwpp.util.AppUtils;

import java.util.List;

public class MainActivity extends FragmentActivity implements
OnPageChangeListener, OnClickListener {
	
	//ViewPager
	public ViewPager viewPager;
	
	private Camera camera;
	//Tab
	private RelativeLayout tabLeft, tabCenter, tabRight;
	private ImageView tabIconLeft, tabIconCenter, tabIconRight;
	
	// 页面顺序: 0-左 1-中 2-右
	private HistoryFragment leftFragment = new HistoryFragment();
	private ScanFragment centerFragment = new ScanFragment();
	private AboutFragment rightFragment = new AboutFragment();
	
	/**
	 * Array order is the page index that the pager, the tabs and updatePageState all use.
	 */
	private Fragment[] fragments = {
		leftFragment, 
		centerFragment, 
		rightFragment,
		
	};
	
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
	 * been none yet.
	 */
	private long lastBackPressTime = 0;
	
	private void setPreviewSize(Camera camera) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		
		Camera.Parameters parameters = camera.getParameters();
		List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
		
		// AppUtils chooses a preview size from the camera's supported list and the screen's pixel
		// size, and the choice is written back through setParameters.
		Point config = AppUtils.getPreviewPoint(supportedPreviewSizes, screenWidth, screenHeight);
		Log.e("diff", config.x + "_" + config.y);
		parameters.setPreviewSize(config.x, config.y);
		camera.setParameters(parameters);
		
	}
	
	private AlertDialog cameraDialog = null;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		initViews();
	}
	
	private void initViews() {
		tabLeft = (RelativeLayout) findViewById(R.id.tab_left);
		tabLeft.setOnClickListener(this);
		tabCenter = (RelativeLayout) findViewById(R.id.tab_center);
		tabCenter.setOnClickListener(this);
		tabRight = (RelativeLayout) findViewById(R.id.tab_right);
		tabRight.setOnClickListener(this);
		
		tabIconLeft = (ImageView) findViewById(R.id.icon_left);
		tabIconCenter = (ImageView) findViewById(R.id.icon_center);
		tabIconRight = (ImageView) findViewById(R.id.icon_right);
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		MainPagerAdapter pageAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(this);
		// Opens on the scanner page without animation.
		viewPager.setCurrentItem(1, false);
		
		// Requires BarcodeDecoder.init to have run first, since getInstance returns null before
		// it.
		BarcodeDecoder.getInstance().setBusy();
	}
	
	private void updatePageState() {
		int position = viewPager.getCurrentItem();
		
		ImageView[] tabIcons = {
			tabIconLeft, 
			tabIconCenter, 
			tabIconRight, 
		};
		
		for(int i = 0; i < tabIcons.length; i++)
			tabIcons[i].setSelected(false);
		
		// All icons are cleared first, so exactly one tab shows as selected.
		tabIcons[position].setSelected(true);
		switch(position) {
			case 0: {
		    	leftFragment.refreshList();
		    	centerFragment.stopScanning();
		    	break;
		    	}
			case 1: {
				// Scanning restarts with the decoder marked busy, the same state that initViews
				// sets.
				BarcodeDecoder.getInstance().setBusy();
				centerFragment.startScanning();
		    	break;
		    	}
			case 2: {
		    	centerFragment.stopScanning();
		    	break;
		    	}
		}
	}
	
	@Override
	public void onPageSelected(int arg0) {
		updatePageState();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageScrollStateChanged(int arg0) {}
	
	/**
	 * Shares the activity lock with releaseCamera, so a caller cannot get the camera midway
	 * through its release.
	 */
	public synchronized Camera getCamera() {
		return camera;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_left: {
			viewPager.setCurrentItem(0, false);
			break;
		}
		case R.id.tab_center: {
			viewPager.setCurrentItem(1, false);
			break;
		}
		case R.id.tab_right: {
			viewPager.setCurrentItem(2, false);
			break;
		}
		}
	}
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				// Back on a side page returns to the scanner, with animation, instead of leaving.
				if (viewPager.getCurrentItem() == 2 || viewPager.getCurrentItem() == 0)  {
					viewPager.setCurrentItem(1, true);
				} else {
					// Exit needs two presses within 2000 ms. A press at 10000 after none shows the
					// toast and records 10000, a press at 11500 is 1500 later and finishes, and a
					// press at 12500 would be 2500 later and show the toast again.
					if (System.currentTimeMillis() - lastBackPressTime > 2000) {
						Toast.makeText(getApplicationContext(),  "再按一次退出", Toast.LENGTH_SHORT).show();
						lastBackPressTime = System.currentTimeMillis();
					} else {
						finish();
					}
				}
				result = true;
				break;
			}
			default: {
				result = super.onKeyDown(keyCode, event);
			}
		}

		return result;
	}
	
	public void onPause() {
		super.onPause();
		com.umeng.a.f.a(this);
		// Scanning is halted before the camera it runs on is released.
		centerFragment.stopScanning();
		releaseCamera();
	}
	
	private synchronized  void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			// The preview callback is cleared before release, and the field is set to null so that
			// onResume opens the camera afresh.
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.f.b(this);
		new com.umeng.fb.m(this).c();
		
		// Camera.open throws when the camera is in use or blocked, and may return null on a device
		// without a back camera; in either case the field stays null and the dialog below is
		// shown.
		if (camera == null) {
			try {
				camera = Camera.open();
			} catch (Exception e) {
				Log.e(MainActivity.class.getName(), "未能打开相机");
			}
		}
	
		if (camera == null) {
			// The dialog is built once and reused on later resumes. It cannot be cancelled: only the
			// exit button, or a later resume that opens the camera, closes it.
			if (cameraDialog == null) {
				cameraDialog = new AlertDialog.Builder(this).setTitle("无法打开相机")
				.setMessage("无法打开系统相机，请确认是否有应用正在占用相机，或者其他安全软件阻止打开相机")
				.setNeutralButton("退出", new ExitClickListener(this))
				.setCancelable(false)
				.create();
			}
			cameraDialog.show();
		} else {
			// A dialog shown on an earlier resume goes once the camera opens.
			if (cameraDialog != null) {
				cameraDialog.dismiss();
			}
			// The preview size is set before updatePageState, which can start scanning when the
			// scanner page is current.
			setPreviewSize(camera);
			updatePageState();
		}
	}
	
	
}
