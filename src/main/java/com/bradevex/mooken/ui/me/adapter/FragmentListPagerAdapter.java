/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count taken once from
 * the list's size when the adapter is built.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public  class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private final int count;
    private final ArrayList<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
        super(fm);
        // The size is read only here, so fragments added to or removed from the list later are not
        // reflected in getCount; a null list fails here with a NullPointerException.
        this.count = fragments.size();
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return count;
    }
}
