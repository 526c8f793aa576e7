package com.teldazo.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity main;

	@Before
	public void startThroughLoading() throws Exception {
		TestSupport.startServer();
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Intent next = shadowOf(loading).getNextStartedActivity();
		assertTrue(loading.isFinishing());
		main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensOnTheScanPageOfThree() {
		assertEquals(3, main.viewPager.getAdapter().getCount());
		assertEquals(1, main.viewPager.getCurrentItem());
		assertTrue(main.findViewById(R.id.icon_center).isSelected());
		assertTrue(main.findViewById(R.id.texture_preview).isShown());
	}

	@Test
	public void tabTapSwitchesPageAndMarksItsIcon() {
		main.findViewById(R.id.tab_left).performClick();
		assertEquals(0, main.viewPager.getCurrentItem());
		assertTrue(main.findViewById(R.id.icon_left).isSelected());
		assertFalse(main.findViewById(R.id.icon_center).isSelected());
		main.findViewById(R.id.tab_right).performClick();
		assertEquals(2, main.viewPager.getCurrentItem());
		assertTrue(main.findViewById(R.id.icon_right).isSelected());
		assertFalse(main.findViewById(R.id.icon_left).isSelected());
	}

	@Test
	public void backOnASidePageReturnsToScan() {
		main.findViewById(R.id.tab_right).performClick();
		pressBack();
		assertEquals(1, main.viewPager.getCurrentItem());
		assertFalse(main.isFinishing());
	}

	@Test
	public void backTwiceWithinTwoSecondsOnScanExits() {
		pressBack();
		assertFalse(main.isFinishing());
		pressBack();
		assertTrue(main.isFinishing());
	}

	private void pressBack() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
