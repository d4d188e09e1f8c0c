/*
 * Serves a fixed array of fragments to a ViewPager: the page count is the array length and each
 * position returns the fragment stored there. The paging adapter may ask again for a page it
 * dropped, and gets the same instance back.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class GuessPagerAdapter extends FragmentStatePagerAdapter {
    private Fragment[] fragments;

    public GuessPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
