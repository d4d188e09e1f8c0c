/*
 * Supplies three guide pages, at positions 0 to 2, to a ViewPager.
 */
package com.bradevex.mooken.ui.splash;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class GuideFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * The fragments are created once with the adapter, and getItem hands back these same
     * instances, so position must stay below fragments.length.
     */
    private Fragment[] fragments = new Fragment[]{GuideFragment.newInstance(0),GuideFragment.newInstance(1),GuideFragment.newInstance(2)};

    public GuideFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
