/*
 * Runs when the shutter panel animation ends and decides what follows a photo capture. With a
 * saved frame, it shows the image, starts the corner animation and uploads the file; otherwise it
 * shows a short toast and goes back to scanning.
 */
package com.teldazo.gwpp.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

class CaptureAnimationListener implements Animation.AnimationListener {
	final ScanFragment fragment;

	CaptureAnimationListener(ScanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// SaveFrameTask sets both fields and clears both when writing the file throws an
		// IOException.
		if (fragment.capturedPath != null && fragment.capturedBitmap != null) {
			fragment.capturedImageContainer.setVisibility(View.VISIBLE);
			fragment.capturedImageView.setImageBitmap(fragment.capturedBitmap);

			// Created lazily because its constructor looks up views inside the fragment's inflated
			// rootView.
			if (fragment.imageCycler == null) {
				fragment.imageCycler = new ImageCycleAnimator(fragment);
			}

			fragment.photoView.setVisibility(View.INVISIBLE);

			fragment.imageCycler.reset();
			fragment.imageCycler.playCurrent();
			fragment.uploadImage(fragment.capturedPath);
		} else {
			Toast.makeText(fragment.getActivity(), "文件保存失败", Toast.LENGTH_SHORT).show();
			fragment.startScanning();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
