/*
 * Pages a list of fragments in a ViewPager with optional tab titles matched by position; unlike a
 * count fixed at construction, getCount follows the list's current size.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TitledPagerAdapter extends FragmentPagerAdapter {


    private final ArrayList<Fragment> fragments;
    /**
     * Stays empty unless the three-argument constructor supplies titles.
     */
    private ArrayList<String> titles = new ArrayList<>();

    public TitledPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public TitledPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        // Once any titles are present, every page needs one, because a shorter title list throws
        // IndexOutOfBoundsException at later positions; with none, the superclass default title is
        // returned.
        return titles.size() > 0 ? titles.get(position) : super.getPageTitle(position);
    }
}
