/*
 * Shows one league's page: a top banner with the league image and three tabs (schedule, teams,
 * introduction) in a pager, all built from the MatchColumnListItem passed in the intent. initData
 * reads that item first, because initBanner and setupViewPager both dereference it. It then builds
 * the banner, fills the pager and attaches the tab strip to the pager. initStatusBar makes the
 * status bar translucent and enlarges the toolbar to cover the area it overlaps.
 */
package com.bradevex.mooken.ui.match.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.network.response.GlideImageLoader;
import com.bradevex.mooken.network.response.entities.MatchColumnListItem;
import com.bradevex.mooken.ui.match.fragment.LeagueIntroduceFragment;
import com.bradevex.mooken.ui.match.fragment.LeagueMatchListFragment;
import com.bradevex.mooken.ui.match.fragment.MatchJoinTeamFragment;
import com.bradevex.mooken.ui.me.adapter.TitledPagerAdapter;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * 大赛分部 页面
 */
public class LeagueMatchActivity extends BaseActivity {

    @BindView(R.id.vp_match_branch)
    ViewPager mViewPager;

    @BindView(R.id.tl_match_branch)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.banner_match_top_image)
    Banner banner;

    /**
     * Set in initData from the "extra_data" extra; it is null if the intent lacks that extra, and
     * then initBanner throws on getGameUrl.
     */
    MatchColumnListItem matchColumn;

    private static final int TAG_KEY_SPACER = -123;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_match;
    }

    @Override
    protected void initData() {
        matchColumn = (MatchColumnListItem) getIntent().getSerializableExtra("extra_data");

        // The navigation icon, transparent background, hidden separator and empty title leave the
        // toolbar showing only its back icon over the page.
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        findViewById(R.id.sperate_line).setVisibility(View.GONE);

        setTitleText("");
        ArrayList<String> mTitleList = getTabTitles();

        initBanner();
        setupViewPager(mTitleList, mViewPager);
        bindTabLayout(mTabLayout, mViewPager);


    }

    private void initBanner() {

        ArrayList<String> bannerImages = new ArrayList<>();
        // The banner gets a one-item list holding only the league's game URL, loaded through
        // GlideImageLoader, with 8000 ms set as the delay between pages.
        bannerImages.add(matchColumn.getGameUrl());

        banner.setDelayTime(8000);
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        banner.setImageLoader(glideImageLoader);
        banner.setImages(bannerImages);
        banner.start();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils.setTranslucent(this);

        if (toolbar != null) {
            toolbar.getTag(TAG_KEY_SPACER);
            // The toolbar's height grows by the status bar height so that it also spans the strip
            // the translucent status bar now overlaps, and its top padding is reduced by 20
            // pixels; the tag then records that this was done.
            toolbar.getLayoutParams().height += StatusBarUtils.getStatusBarHeight(this);
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop()-20, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            toolbar.setTag(TAG_KEY_SPACER, Boolean.TRUE);
        }
    }

    /**
     * 绑定标签栏与页面容器
     */
    private void bindTabLayout(SlidingTabLayout tabLayout, ViewPager viewPager) {
        //indicator的宽度
        int indicatorWidth = dpToPx(this, 40);
        tabLayout.setIndicatorWidth(indicatorWidth);
        tabLayout.setViewPager(viewPager);
    }


    /**
     * 赛事赛程、参赛战队、赛事介绍
     */
    private void setupViewPager(ArrayList<String> mTitleList, ViewPager mViewPager) {
        // Index i picks the fragment: 0 is the match list, 1 the joined teams and 2 the
        // introduction. Each gets the league id under "FromFiled", and the introduction also gets
        // the whole item under "FromFiled2". Only indices 0 to 2 create a fragment, so fragments
        // and titles line up only while there are at most three titles, as getTabTitles supplies.
        FragmentManager manager = getSupportFragmentManager();
        ArrayList<Fragment> mFragmentList = new ArrayList<>();

        for (int i = 0; i < mTitleList.size(); i++) {
            Fragment fragment = null;
            Fragment fragment2 = null;
            Fragment fragment3 = null;
            Bundle bundle = null;
            switch (i) {
                case 0:
                    fragment = new LeagueMatchListFragment();
                    bundle = new Bundle();
                    bundle.putInt("FromFiled", matchColumn.getId());
                    fragment.setArguments(bundle);
                    mFragmentList.add(fragment);
                    break;
                case 1:
                    fragment2 = new MatchJoinTeamFragment();
                    bundle = new Bundle();
                    bundle.putInt("FromFiled", matchColumn.getId());
                    fragment2.setArguments(bundle);
                    mFragmentList.add(fragment2);
                    break;
                case 2:
                    fragment3 = new LeagueIntroduceFragment();
                    bundle = new Bundle();
                    bundle.putInt("FromFiled", matchColumn.getId());
                    bundle.putSerializable("FromFiled2", matchColumn);
                    fragment3.setArguments(bundle);
                    mFragmentList.add(fragment3);
                    break;
            }
        }

        ArrayList<String> mTitles = new ArrayList<>();
        for (String title : mTitleList) {
            mTitles.add(title);
        }

        mViewPager.setAdapter(new TitledPagerAdapter(manager, mFragmentList, mTitles));
    }


    /**
     * The order here fixes the tab order and must match the switch cases in setupViewPager.
     */
    public ArrayList<String> getTabTitles() {

        ArrayList<String> mTitleList = new ArrayList<>();
        mTitleList.add("赛事赛程");
        mTitleList.add("参赛战队");
        mTitleList.add("赛事介绍");

        return mTitleList;
    }


    /**
     * Converts dp to whole pixels by scaling with the screen density and adding 0.5 before
     * truncating, which rounds to nearest for positive values: 40 dp at density 2.75 is 110 + 0.5
     * = 110.5, which gives 110.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
