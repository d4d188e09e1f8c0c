/*
 * Hosts two ranking pages in a ViewPager under a SlidingTabLayout and keeps the selected tab title
 * bold. initViews first reads extra_data from the arguments. It then builds the pager, which
 * copies extraData into each child page's arguments, and only after that wires the tab listeners.
 * The listeners and the first bold styling look up tab views that exist only once setViewPager has
 * run. A tab tap, a tab re-tap and a swipe all end in updateTabTextStyle, which clears bold on
 * both titles and sets it on the chosen one.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.network.response.entities.TabEntity;
import com.bradevex.mooken.ui.me.adapter.TitledPagerAdapter;

import java.util.ArrayList;
import java.util.HashSet;

public class ESChampionBrandFragment extends BaseFragment {
    @BindView(R.id.ctb_championbrand)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.vp_championbrand)
    ViewPager mViewPager;

    /**
     * Value read from the extra_data argument and forwarded unchanged to both child pages.
     */
    int extraData;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_eschampionbrand;
    }

    @Override
    protected void initViews() {
        // getArguments() must be non-null here; a missing extra_data key reads as 0.
        extraData = getArguments().getInt("extra_data");
        // Must run before initTabs: the child pages need extraData, and the tab styling needs the
        // tab strip that setViewPager builds.
        initViewPager();
        initTabs();
    }

    private void initTabs() {
        // A re-tap also restyles, so the bold state is restored even when the selection does not
        // change.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                updateTabTextStyle(i);
            }

            @Override
            public void onTabReselect(int i) {
                updateTabTextStyle(i);
            }
        });

        // Swipes do not pass through the tab listener, so page changes restyle the titles here as
        // well.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabTextStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setCurrentItem(0) on a pager already at page 0 reports no page change, so the first
        // title is bolded directly on the next line.
        mViewPager.setCurrentItem(0);
        updateTabTextStyle(0);
    }

    private void initViewPager() {
        // The child fragment manager makes the pages belong to this fragment, not to the activity.
        FragmentManager pagerFm = getChildFragmentManager();
        ArrayList<Fragment> pagerContent = new ArrayList<>();

        ESChampionTeamBrandFragment teamsFragment = new ESChampionTeamBrandFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("extra_data", extraData);
        // FromFiled tells each page which ranking to request: 2 for the first page and 1 for the
        // second, which is the member page.
        bundle1.putInt("FromFiled", 2);
        teamsFragment.setArguments(bundle1);

        ESChampionMemberBrandFragment memberFragment = new ESChampionMemberBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_data", extraData);
        bundle.putInt("FromFiled", 1);
        memberFragment.setArguments(bundle);


        // The order of adds fixes the page positions: index 0 is the first titled tab and index 1
        // the second. The titles below are added in the same order.
        pagerContent.add(teamsFragment);
        pagerContent.add(memberFragment);
        ArrayList<String> pullDownContents = new ArrayList<>();

        ArrayList<TabEntity> mTabContents = new ArrayList<>();
        TabEntity tabEntity1 = new TabEntity("战队排名", 0, 0);
        mTabContents.add(tabEntity1);
        pullDownContents.add(tabEntity1.getTabTitle());
        TabEntity tabEntity2 = new TabEntity("选手排名", 0, 0);
        mTabContents.add(tabEntity2);
        pullDownContents.add(tabEntity2.getTabTitle());

        // Titles are taken from the same TabEntity objects, so the pager titles and the tabs line
        // up by index.
        TitledPagerAdapter pagerAdapter = new TitledPagerAdapter(pagerFm, pagerContent, pullDownContents);
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setViewPager(mViewPager);
    }

    // Bolds the title of the selected tab and resets the others
    private void updateTabTextStyle(int currentIndex) {
        // The tab layout's first child is the strip with one view per tab, each holding a
        // tv_tab_title TextView. currentIndex must be 0 or 1, or getChildAt returns null.
        LinearLayout tabStrip = (LinearLayout) mTabLayout.getChildAt(0);
        HashSet<Integer> allDefaultTabIndex = new HashSet<>();
        allDefaultTabIndex.add(0);
        allDefaultTabIndex.add(1);

        // Example: selecting tab 1 clears fake bold on tabs 0 and 1, then sets it on tab 1.
        // invalidate redraws each view, because changing the Paint does not redraw on its own.
        for (Integer defaultIndex : allDefaultTabIndex) {
            TextView tv = (TextView) tabStrip.getChildAt(defaultIndex).findViewById(R.id.tv_tab_title);
            tv.getPaint().setFakeBoldText(false);
            tv.invalidate();
        }

        TextView curTv = (TextView) tabStrip.getChildAt(currentIndex).findViewById(R.id.tv_tab_title);
        curTv.getPaint().setFakeBoldText(true);
        curTv.invalidate();
    }
}
