package com.teldazo.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Robolectric tests of MainActivity's three-page pager, its tab icons, its back handling and the
 * dialog shown when the camera cannot be opened. Most tests start from the activity returned by
 * TestSupport.startThroughLoading. The camera test builds its own activity while
 * ShadowBusyCamera.busy is set.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity main;

	@Before
	public void startThroughLoading() throws Exception {
		main = TestSupport.startThroughLoading();
	}

	@Test
	public void opensOnTheScanPageOfThree() {
		assertEquals(3, main.viewPager.getAdapter().getCount());
		assertEquals(1, main.viewPager.getCurrentItem());
		assertTrue(main.findViewById(R.id.icon_center).isSelected());
		// The scan page shows its camera preview texture.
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
		TestSupport.pressBack(main);
		assertEquals(1, main.viewPager.getCurrentItem());
		assertFalse(main.isFinishing());
	}

	@Test
	public void backTwiceWithinTwoSecondsOnScanExits() {
		TestSupport.pressBack(main);
		assertFalse(main.isFinishing());
		// The second press follows the first at once, well inside the two-second window, so it
		// finishes the activity.
		TestSupport.pressBack(main);
		assertTrue(main.isFinishing());
	}

	@Test
	public void busyCameraShowsTheExitDialogUntilAResumeOpensIt() {
		ActivityController<MainActivity> controller;
		ShadowBusyCamera.busy = true;
		try {
			controller = Robolectric.buildActivity(MainActivity.class).setup();
		} finally {
			// The static flag is reset in finally, so a failed setup cannot leave the camera busy
			// for later tests.
			ShadowBusyCamera.busy = false;
		}
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Going through pause, stop, restart and resume with the camera free is expected to
		// dismiss the dialog and leave a camera open.
		controller.pause().stop().restart().start().resume();
		assertFalse(dialog.isShowing());
		assertNotNull(controller.get().getCamera());
	}
}
