/*
 * Hosts the shop screen: a ViewPager of four pages under a SlidingTabLayout. initData sets the
 * title, builds three ShopDebrisFragment pages with arguments 5, 6 and 7 plus one
 * ShopColumnFragment, and hands them to the pager. Tab titles pair with pages by array position,
 * so channels[i] labels newsFragments[i] and both arrays must keep the same length and order.
 */
package com.bradevex.mooken.ui.guess.shop;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.ui.me.adapter.FragmentArrayPagerAdapter;
import com.bradevex.mooken.ui.me.fragment.ShopColumnFragment;

/**
 * 碎片商店
 *
 */

public class ShopDebrisActivity extends BaseActivity {

    @BindView(R.id.tab_news)
    SlidingTabLayout tabNews;
    @BindView(R.id.vp_shop)
    ViewPager vpShop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initData() {
        setTitleText("碎片商店");
        String[] channels = new String[]{"热门商品", "折扣区", "土豪区", "分类"};
        Fragment[] newsFragments = new Fragment[]{ShopDebrisFragment.newInstance(5), ShopDebrisFragment.newInstance(6),
                ShopDebrisFragment.newInstance(7), ShopColumnFragment.newInstance()};

        FragmentArrayPagerAdapter adapter = new FragmentArrayPagerAdapter(getSupportFragmentManager(), newsFragments);
        vpShop.setAdapter(adapter);
        // Runs after setAdapter so the pager already holds its four pages when the tabs attach to
        // it.
        tabNews.setViewPager(vpShop, channels);
    }
}
