package com.teldazo.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentTabHost;

import com.teldazo.gwpp.ui.HistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Robolectric test that MyActivity opens with history, scan and more tabs, each with an indicator
 * background, on the history tab, with HistoryFragment shown in main_content.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {
	@Test
	public void opensWithThreeIndicatorsOnTheHistoryTab() throws Exception {
		TestSupport.startServer();
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		// Robolectric's TabHost keeps the tab specs itself rather than in the TabWidget.
		ShadowTabHost tabHost = shadowOf((FragmentTabHost) my.findViewById(R.id.main_tabhost));
		for (String tag : new String[] {"history", "scan", "more"}) {
			// Each tag's indicator view must carry a background on its main_tab_indicator child.
			assertNotNull(shadowOf(tabHost.getSpecByTag(tag)).getIndicatorAsView()
					.findViewById(R.id.main_tab_indicator).getBackground());
		}
		assertEquals("history", tabHost.getCurrentTabSpec().getTag());
		assertTrue(my.getSupportFragmentManager().findFragmentByTag("history") instanceof HistoryFragment);
		// Finding list_history inside main_content shows that the fragment's view is attached
		// there.
		assertNotNull(my.findViewById(R.id.main_content).findViewById(R.id.list_history));
	}
}
