/*
 * Builds a three-tab screen. Each tab swaps a fragment into the main_content container: history,
 * scan and about. onCreate inflates the main layout, binds the tab host to the support fragment
 * manager, adds the tabs with image indicators from createTabIndicator, and registers this
 * activity as the tab-change listener.
 */
package com.teldazo.shopping;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.teldazo.gwpp.ui.AboutFragment;
import com.teldazo.gwpp.ui.HistoryFragment;
import com.teldazo.gwpp.ui.ScanFragment;

public class MyActivity extends FragmentActivity implements
		TabHost.OnTabChangeListener {

	private FragmentTabHost tabHost;
	
	/**
	 * The index selects a drawable from image, so index must be 0, 1 or 2 and follow the order tabs
	 * are added in onCreate: history, scan, more. Any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public View createTabIndicator(int index) {
		// Inflated with no parent, so the tab widget that receives the indicator view supplies its
		// layout parameters.
		View view = LayoutInflater.from(this).inflate(R.layout.indicator_layout, null);
		ImageView imageView = (ImageView)view.findViewById(R.id.main_tab_indicator);
		int image[] = {R.drawable.tab_history_selector,R.drawable.tab_scan_selector,
				R.drawable.tab_more_selector};
		imageView.setBackgroundResource(image[index]);
		return view;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        tabHost = (FragmentTabHost)findViewById(R.id.main_tabhost);
        // Has to run before any addTab, because it gives the host the fragment manager and the
        // container that tab fragments go into.
        tabHost.setup(this, getSupportFragmentManager(), R.id.main_content);
        // The index passed to createTabIndicator picks this tab's drawable, so if these calls are
        // reordered, the indices must be changed to match.
        tabHost.addTab(tabHost.newTabSpec("history").setIndicator(createTabIndicator(0)), HistoryFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("scan").setIndicator(createTabIndicator(1)), ScanFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("more").setIndicator(createTabIndicator(2)), AboutFragment.class, null);
        tabHost.setOnTabChangedListener(this);
	}

	@Override
	public void onTabChanged(String tabId) {
	}

}
