/*
 * Plays the four corner-mark animations one after another in an endless loop: top-left,
 * bottom-left, bottom-right, top-right, then back to the start. Each end callback advances index
 * and starts the next animation, so the loop runs until cancelAll detaches the listeners.
 * ScanFragment's rootView must already be inflated when this is constructed.
 */
package com.teldazo.gwpp.ui;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.teldazo.shopping.R;

class ImageCycleAnimator implements Animation.AnimationListener {
	final ScanFragment fragment;
	private ImageView[] imageViews;
	private Animation[] cycleAnimations;
	/**
	 * Counts the finished steps, and index % 4 picks the corner; for example, 5 gives 1, which is
	 * bottom-left on the second lap.
	 */
	private int index;

	public ImageCycleAnimator(ScanFragment fragment) {
		this.fragment = fragment;
		imageViews = new ImageView[4];
		cycleAnimations = new Animation[4];
		index = 0;

		imageViews[0] = (ImageView) fragment.rootView.findViewById(R.id.captured_image_edge_top_left);
		imageViews[1] = (ImageView) fragment.rootView.findViewById(R.id.captured_image_edge_bottom_left);
		imageViews[2] = (ImageView) fragment.rootView.findViewById(R.id.captured_image_edge_bottom_right);
		imageViews[3] = (ImageView) fragment.rootView.findViewById(R.id.captured_image_edge_top_right);

		cycleAnimations[0] = AnimationUtils.loadAnimation(fragment.activity, R.anim.animate_mark_left_top);
		cycleAnimations[1] = AnimationUtils.loadAnimation(fragment.activity, R.anim.animate_mark_left_bottom);
		cycleAnimations[2] = AnimationUtils.loadAnimation(fragment.activity, R.anim.animate_mark_right_bottom);
		cycleAnimations[3] = AnimationUtils.loadAnimation(fragment.activity, R.anim.animate_mark_right_top);
	}

	public void reset() {
		cancelAll();
		index = 0;
	}

	public void playCurrent() {
		// The listener is set again on every play because cancelAll clears it.
		cycleAnimations[index % 4].setAnimationListener(this);
		imageViews[index % 4].startAnimation(cycleAnimations[index % 4]);
	}

	public void cancelAll() {
		for (Animation animation: cycleAnimations) {
			// Detached before cancelling, so the ending animations no longer chain into
			// playCurrent.
			animation.setAnimationListener(null);
			animation.cancel();
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		index++;
		playCurrent();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
