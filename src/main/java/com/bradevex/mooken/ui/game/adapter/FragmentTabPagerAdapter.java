/*
 * Serves a fixed array of fragments to a ViewPager, one page per array element, with each page
 * title looked up by the same index in a parallel titles array.
 */
package com.bradevex.mooken.ui.game.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * fragment 标签适配
 */


public class FragmentTabPagerAdapter extends FragmentStatePagerAdapter {

    private Fragment[] fragments;
    private String[] titles;
    public FragmentTabPagerAdapter(FragmentManager fm,Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Titles are set only by this constructor, so getPageTitle needs it and a titles array at
     * least as long as fragments.
     */
    public FragmentTabPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int arg0) { //显示滑动图层
        return fragments[arg0];
    }
    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
