/*
 * Feeds a fixed two-tab ViewPager: a TaskFragment at position 0 and a TaskEventV2Fragment at
 * position 1. Both are created once in the constructor, and getItem returns those same instances
 * whenever the pager asks for them.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bradevex.mooken.ui.me.fragment.TaskEventV2Fragment;
import com.bradevex.mooken.ui.me.fragment.TaskFragment;

public class TaskPagerAdapter extends FragmentStatePagerAdapter {

    private Fragment[] fragments;

    public TaskPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments =new Fragment[]{ TaskFragment.newInstance(), TaskEventV2Fragment.newInstance()};
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments[position];
    }

    @Override
    public int getCount() {
        // Kept equal to the length of the array built in the constructor.
        return 2;
    }

}
