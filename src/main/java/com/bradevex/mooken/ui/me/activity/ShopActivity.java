/*
 * Shows the shop as five swipeable pages under a sliding tab bar. Tab titles and fragments are
 * paired by index, so the two arrays must keep the same length and order. A right-side title
 * action opens RedeemActivity. A page listener pauses and resumes the first page's fragment
 * directly as the pager moves.
 */
package com.bradevex.mooken.ui.me.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.ui.me.adapter.FragmentArrayPagerAdapter;
import com.bradevex.mooken.ui.me.fragment.ShopColumnFragment;
import com.bradevex.mooken.ui.me.fragment.ShopHotFragment;
import com.bradevex.mooken.ui.me.fragment.ShopRedeemFragment;

public class ShopActivity extends BaseActivity {

    public final static int TYPE_REDEEM = 1;
    /**
     * Values 2 to 4 are passed to the three ShopHotFragment pages, one per page.
     */
    public final static int TYPE_HOT = 2;
    public final static int TYPE_DISCOUNT = 3;
    public final static int TYPE_TYCOON = 4;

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
        setTitleText("魔块商店");

        String[] tabStr = new String[]{"兑换碎片", "热门商品", "折扣区", "土豪区", "分类"};
        Fragment[] fragments = new Fragment[]{
                ShopRedeemFragment.newInstance(),
                ShopHotFragment.newInstance(TYPE_HOT),
                ShopHotFragment.newInstance(TYPE_DISCOUNT),
                ShopHotFragment.newInstance(TYPE_TYCOON),
                ShopColumnFragment.newInstance()};


        FragmentArrayPagerAdapter adapter = new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments);
        vpShop.setAdapter(adapter);
        tabNews.setViewPager(vpShop, tabStr);


        setRightText("兑换码", view ->
                startActivity(new Intent(this, RedeemActivity.class))
        );


        vpShop.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Position 0 must hold a ShopRedeemFragment, or this cast fails.
                ShopRedeemFragment fragment = (ShopRedeemFragment) adapter.getItem(0);

                // Runs on every scroll state change. While dragging or settling, or when idle on
                // any other page, the first fragment is paused; it resumes only once the pager
                // rests on page 0. Swiping from 0 to 1 pauses it, and swiping back and settling
                // resumes it.
                if (state == ViewPager.SCROLL_STATE_IDLE && vpShop.getCurrentItem() == 0) {
                    fragment.onResume();
                } else {
                    fragment.onPause();
                }
            }
        });
    }
}
