/*
 * Builds a fixed set of news tabs that share one "extra_data" id: recommended news, a ranking
 * fragment, video news and, when allowed, a live fragment. The recommended and video tabs are both
 * NewsListV2Fragment, told apart only by the "FromFiled" value of 0 or 1. Tab titles come from a
 * string array whose length has to match the fragment count: three entries, or four when live is
 * enabled. A search label opens NewsSearchActivity.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.network.response.entities.BanArray;
import com.bradevex.mooken.network.response.entities.TabEntity;
import com.bradevex.mooken.ui.me.adapter.TitledPagerAdapter;
import com.bradevex.mooken.ui.news.activity.NewsSearchActivity;
import com.bradevex.mooken.widget.FullHeightSlidingTabLayout;

import java.util.ArrayList;

/**
 * @Description 资讯主フラグメント
 */
public
class NewsMainBranchV2Fragment extends BaseFragment {
    @BindView(R.id.vp_news_mianbranch)
    ViewPager mViewPager;
    @BindView(R.id.tl_news_mainbranch)
    FullHeightSlidingTabLayout mTabLayout;
    @BindView(R.id.tv_news_search)
    TextView tv_news_search;

    private int extraData;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_branch;
    }

    @Override
    protected void initViews() {
        setupSearchClick();
        // Bundle.getInt returns 0 when the key is missing, and that 0 is then passed to every
        // child fragment.
        extraData = getArguments().getInt("extra_data");
        isLiveEnabled(null);
        setupFragments();
        setupTabSelect();
    }

    private
    void setupTabSelect() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
    }

    private void setupFragments() {
        FragmentManager manager = getChildFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<>();
        NewsListV2Fragment newsFragment = new NewsListV2Fragment();
        Bundle newsData = new Bundle();
        newsData.putInt("extra_data", extraData);
        // 0 makes the list refresh by requesting hot search history first; the video tab below
        // uses 1, which requests news directly.
        newsData.putInt("FromFiled", 0);
        newsFragment.setArguments(newsData);
        fragments.add(newsFragment);

        ESChampionBrandFragment championFragment = new ESChampionBrandFragment();
        Bundle championData = new Bundle();
        championData.putInt("extra_data", extraData);
        championFragment.setArguments(championData);
        fragments.add(championFragment);

        NewsListV2Fragment videoFragment = new NewsListV2Fragment();
        Bundle videoData = new Bundle();
        videoData.putInt("extra_data", extraData);
        videoData.putInt("FromFiled", 1);
        videoFragment.setArguments(videoData);
        fragments.add(videoFragment);

        // Created every time, but added to the pager only when isLiveEnabled returns true.
        NewsGameLiveFragment liveFragment = new NewsGameLiveFragment();
        Bundle liveData = new Bundle();
        liveData.putInt("extra_data", extraData);
        liveFragment.setArguments(liveData);
        // Each title lines up with the fragment at the same index, so a fourth title is added only
        // together with the live fragment.
        String[] titles = {"推荐", "排行", "视频"};

        if (isLiveEnabled(null)) {
            fragments.add(liveFragment);
            titles = new String[]{"推荐", "排行", "视频", "直播"};
        }

        ArrayList<String> titleList = new ArrayList<>();
        ArrayList<TabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            TabEntity tab = new TabEntity(title, 0, 0);
            tabs.add(tab);
            titleList.add(tab.getTabTitle());
        }
        TitledPagerAdapter pagerAdapter = new TitledPagerAdapter(manager, fragments, titleList);
        mViewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so that the tabs are built from the adapter's titles.
        mTabLayout.setViewPager(mViewPager);
    }


    /**
     * 设置点击的View(搜索键)
     */
    private void setupSearchClick() {
        View.OnClickListener searchClickListener = new View.OnClickListener() {
            @Override
            public
            void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewsSearchActivity.class);
                startActivity(intent);
            }
        };
        tv_news_search.setOnClickListener(searchClickListener);
    }

    /*
    *判断直播入口是否展示
    * */
    private
    boolean isLiveEnabled(View root) {
        // Live is shown by default and hidden only when the build is not a corp publish, the pack
        // ban array exists with its livelobby flag set, and App.isBan() is true; if any of these
        // fails, the tab stays.
        boolean enable = true;
        if (!App.getAppContext().getIsCorpPublish()) {
            BanArray packBanArray = App.getAppContext().getPackBanArray();
            if (packBanArray != null && packBanArray.getLivelobby() && App.isBan()) {
                enable = false;
            }
        }
        return enable;
    }



}
