/*
 * Gives a ViewPager the fragments from an array passed in by the caller, through
 * FragmentStatePagerAdapter. The page count is the array length, and each position returns the
 * array element at that index, so the array must not be null.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class FragmentArrayPagerAdapter extends FragmentStatePagerAdapter {

    private Fragment[] fragments;

    public FragmentArrayPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
