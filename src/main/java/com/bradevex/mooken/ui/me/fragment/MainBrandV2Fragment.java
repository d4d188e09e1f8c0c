/*
 * Shows one ranking category as tabs above a pager whose pages are SubRankBrandFragment instances,
 * one per child of that category. initViews builds a fixed two-entry category list, reads the
 * category index from "extra_data", injects, then creates the tabs and pages in the same child
 * order, so tab position i and page i refer to the same child. Each page receives the category id
 * and the child id as int arguments. Tab selection drives the pager through a listener;
 * showNetError reveals the error layout.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.entities.RankBrandItem;
import com.bradevex.mooken.network.response.entities.RankBrandItemChild;
import com.bradevex.mooken.network.response.entities.TabEntity;
import com.bradevex.mooken.ui.me.adapter.RankBrandPagerAdapter;
import com.bradevex.mooken.ui.me.adapter.TitledPagerAdapter;
import com.bradevex.mooken.utils.TabLayoutUtils;
import com.bradevex.mooken.widget.CustomerViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainBrandV2Fragment extends BaseFragment {


    @BindView(R.id.tl_play_rank)
    TabLayout tabPlayRank;

    @BindView(R.id.vp_rank_subbrands)
    CustomerViewPager vp_rank_subbrands;

    @BindView(R.id.layout_error_net)
    FrameLayout layout_error_net;

    private int currentTab;
    /**
     * Index into rankItems; only 0 and 1 exist, so other values throw IndexOutOfBoundsException in
     * both setup methods.
     */
    private int rankIndex = 0;
    RankBrandPagerAdapter brandAdapter;
    @Inject
    MookenApi apiService;
    /**
     * 最终数据源
     */
    ArrayList<RankBrandItem> rankItems = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mainbrand;
    }

    @Override
    protected void initViews() {
        // Must come first, because setupTabs and setupPager both read rankItems.
        buildRankData();
        // A missing key yields 0 through Bundle.getInt, selecting the first category.
        rankIndex = getArguments().getInt("extra_data");
        buildComponent().injectMainBrandV2Fragment(this);
        setupTabs(rankItems, rankIndex);
        setupPager(rankItems, rankIndex);

    }

    public void showNetError(int code, String message) {
        layout_error_net.setVisibility(View.VISIBLE);
    }

    /**
     * 主要用于生成对应的二级菜单
     */
    private void setupTabs(ArrayList<RankBrandItem> list, int ranktype) {
        tabPlayRank.setTabTextColors(getResources().getColor(R.color.color_dark_99), getResources().getColor(R.color.color_green_CB2));
        tabPlayRank.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_green_CB2));
        final ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        for (RankBrandItemChild rankBrandItemChild : list.get(ranktype).getChildren()) {
            TabEntity tabEntity = new TabEntity(rankBrandItemChild.getName(), 0, 0);
            mTabEntities.add(tabEntity);
        }

        for (int i = 0; i < mTabEntities.size(); i++) {
            // Only the first tab is marked selected; the listener is not yet attached, so this
            // does not fire it.
            tabPlayRank.addTab(tabPlayRank.newTab().setText(mTabEntities.get(i).getTabTitle()), i == 0);
        }

        tabPlayRank.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                // Safe index because the pager gets exactly one page per tab.
                vp_rank_subbrands.setCurrentItem(currentTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after all tabs exist and the listener is attached, so it sees the final tab set.
        TabLayoutUtils.fitTabsToText(tabPlayRank);
    }

    //生成对应的VP.
    private void setupPager(ArrayList<RankBrandItem> list, int ranktype) {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        FragmentManager fragmentManager = getChildFragmentManager();
        int size = list.get(ranktype).getChildren().size();
        ArrayList<Fragment> fragmentArray = new ArrayList<>();
        // For category 1 this creates three pages; for category 0, one.
        for (int i = 0; i < size; i++) {
            SubRankBrandFragment f1 = new SubRankBrandFragment();
            Bundle bundle = new Bundle();
            // "FromFiled" carries the category id, which equals its list index (0 or 1).
            bundle.putInt("FromFiled", rankItems.get(ranktype).getId());
            // The child id is stored as a String and parsed here, so a non-numeric id throws
            // NumberFormatException. Example: rankIndex 1, i = 2 gives FromFiled 1 and FromFiled2
            // 2.
            bundle.putInt("FromFiled2", Integer.parseInt(rankItems.get(ranktype).getChildren().get(i).getId()));
            f1.setArguments(bundle);
            fragmentArray.add(f1);
        }
        // Page order follows fragmentArray, which follows the child order used for the tab titles.
        TitledPagerAdapter rankPagerAdapter = new TitledPagerAdapter(fragmentManager, fragmentArray);
        vp_rank_subbrands.setAdapter(rankPagerAdapter);
    }

    /**
     * 构建列表数据
     */
    private void buildRankData() {
        // Category 0 with a single child, id "2".
        RankBrandItem dividerPlayRank = new RankBrandItem();
        dividerPlayRank.setId(0);
        ArrayList<RankBrandItemChild> second = new ArrayList<>();
        RankBrandItemChild captial = new RankBrandItemChild();
        captial.setId("2");
        captial.setName("总榜");
        second.add(0, captial);
        dividerPlayRank.setChildren(second);
        dividerPlayRank.setName("等级榜");

        // Category 1 with children ids "0", "1" and "2" at positions 0 to 2, matching tab and page
        // order.
        RankBrandItem profitPlayRank = new RankBrandItem();
        profitPlayRank.setId(1);
        ArrayList<RankBrandItemChild> second1 = new ArrayList<>();
        RankBrandItemChild fristWeek = new RankBrandItemChild();
        fristWeek.setId("0");
        fristWeek.setName("周榜");
        second1.add(0, fristWeek);
        RankBrandItemChild fristMonth = new RankBrandItemChild();
        fristMonth.setId("1");
        fristMonth.setName("月榜");
        second1.add(1, fristMonth);
        RankBrandItemChild fristTotal = new RankBrandItemChild();
        fristTotal.setId("2");
        fristTotal.setName("总榜");
        second1.add(2, fristTotal);
        profitPlayRank.setChildren(second1);
        profitPlayRank.setName("收益榜");

        // The order of addition sets the list indices 0 and 1 that rankIndex selects.
        rankItems.add(dividerPlayRank);
        rankItems.add(profitPlayRank);
    }
}
