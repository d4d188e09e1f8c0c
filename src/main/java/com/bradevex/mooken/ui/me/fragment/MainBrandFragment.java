/*
 * Shows one ranking category as a row of tabs above a pager. initViews builds a fixed two-entry
 * category list in rankItems, reads which category to show from the "extra_data" argument, injects
 * dependencies, then builds the tabs and the pager from that category's children. Selecting a tab
 * moves the pager to the same position, so tab order and page order must stay aligned.
 * showNetError reveals the error layout.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.design.widget.TabLayout;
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
import com.bradevex.mooken.utils.TabLayoutUtils;
import com.bradevex.mooken.widget.CustomerViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainBrandFragment extends BaseFragment {


    @BindView(R.id.tl_play_rank)
    TabLayout tabPlayRank;

    @BindView(R.id.vp_rank_subbrands)
    CustomerViewPager vp_rank_subbrands;

    @BindView(R.id.layout_error_net)
    FrameLayout layout_error_net;
 
    /**
     * Position of the last tab the user selected, used directly as the pager index.
     */
    private int currentTab;
    /**
     * Index into rankItems; buildRankData adds two entries, so only 0 and 1 are valid and any
     * other value makes list.get throw IndexOutOfBoundsException.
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
        // Must run before setupTabs and setupPager, because both index into rankItems.
        buildRankData();
        // Bundle.getInt returns 0 when the key is absent, so a missing "extra_data" shows the
        // first category; a null arguments bundle throws NullPointerException here.
        rankIndex = getArguments().getInt("extra_data");
        // Fills apiService; neither setup method that follows reads it.
        buildComponent().injectMainBrandFragment(this);
        setupTabs(rankItems,rankIndex);
        setupPager(rankItems,rankIndex);

    }

    public void showNetError(int code, String message) {
        layout_error_net.setVisibility(View.VISIBLE);
    }
    /**
     * 主要用于生成对应的二级菜单
     */
    private void setupTabs(ArrayList<RankBrandItem> list, int ranktype) {
        //将title的宽度单独设置---
        TabLayoutUtils.fitTabsToText(tabPlayRank);
        //设置未选中时交易名字的颜色和选中的颜色
        tabPlayRank.setTabTextColors(getResources().getColor(R.color.color_dark_99), getResources().getColor(R.color.color_green_CB2));
        tabPlayRank.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_green_CB2));
        final ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        // One tab entity per child of the chosen category: one tab for index 0, three for index 1.
        for (RankBrandItemChild rankBrandItemChild : list.get(ranktype).getChildren()) {
            TabEntity tabEntity = new TabEntity(rankBrandItemChild.getName(), 0, 0);
            mTabEntities.add(tabEntity);
        }

        for (int i = 0; i < mTabEntities.size(); i++) {
            // The second argument selects only the first tab; the listener is attached afterwards,
            // so this initial selection does not trigger it.
            tabPlayRank.addTab(tabPlayRank.newTab().setText(mTabEntities.get(i).getTabTitle()), i == 0);
        }

        tabPlayRank.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                // Works because the pager receives the same child count as the tab row, so
                // positions map one to one.
                vp_rank_subbrands.setCurrentItem(currentTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupPager(ArrayList<RankBrandItem> list, int ranktype) {
        // Reads the field rankItems and passes the chosen index, its child count (1 or 3) and the
        // whole category list to the adapter.
        brandAdapter = new RankBrandPagerAdapter(getActivity(), ranktype, rankItems.get(ranktype).getChildren().size(), rankItems);
        vp_rank_subbrands.setAdapter(brandAdapter);
    }

    /**
     * 构建列表数据
     */
    private void buildRankData() {
        // Category 0 holds a single child with id "2".
        RankBrandItem dividerPlayRank = new RankBrandItem();
        dividerPlayRank.setId(0);
        ArrayList<RankBrandItemChild> second = new ArrayList<>();
        RankBrandItemChild captial = new RankBrandItemChild();
        captial.setId("2");
        captial.setName("总榜");
        second.add(0, captial);
        dividerPlayRank.setChildren(second);
        dividerPlayRank.setName("等级榜");

        // Category 1 holds three children added at positions 0, 1 and 2, with ids "0", "1" and
        // "1".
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
        fristTotal.setId("1");
        fristTotal.setName("总榜");
        second1.add(2, fristTotal);
        profitPlayRank.setChildren(second1);
        profitPlayRank.setName("收益榜");

        // Insertion order fixes each category's list index, which matches the id set on it (0 and
        // 1).
        rankItems.add(dividerPlayRank);
        rankItems.add(profitPlayRank);
    }
}
