package com.teldazo.shopping;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.u;

public class MainPagerAdapter extends u {
    public Fragment[] fragments;

    /**
     * The array is stored, not copied, so changing its entries changes the fragments returned.
     */
    public MainPagerAdapter(n fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int i) {
        // i must be within fragments. Otherwise ArrayIndexOutOfBoundsException is thrown.
        return fragments[i];
    }

    @Override
    public int b() {
        return fragments.length;
    }
}
