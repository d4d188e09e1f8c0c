/*
 * Hands a ViewPager a fixed list of fragments by position, with page titles taken from a parallel
 * list when one is given and from the base class otherwise.
 */
package com.bradevex.mooken.ui.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

@Deprecated
public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    /**
     * Starts empty so that the two-argument constructor falls through to the base class title in
     * getPageTitle.
     */
    private ArrayList<String> titles = new ArrayList<>();
    public FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    public FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles=titles;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // A non-empty titles list is indexed by the same position as the fragments, so it must be
        // at least as long as the fragment list or a later page's title lookup throws.
        return titles.size()>0?titles.get(position):super.getPageTitle(position);
    }
}
