/*
 * Shows two bill pages in a pager with titles. Each MineBillFragment gets its vault type as an int
 * under "extra_data". The array index, the type value and the tab position are the same number.
 */
package com.bradevex.mooken.ui.me.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.ui.me.adapter.FragmentArrayPagerAdapter;
import com.bradevex.mooken.ui.me.fragment.MineBillFragment;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 我的账单: one MineBillFragment per vault type, 0 magic blocks and 1 debris (its "extra_data").
 */
public class MineBillActivity extends BaseActivity {
    @BindView(R.id.tab_mine_bill)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_mine_bill)
    ViewPager vpBill;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_bill;
    }

    @Override
    protected void initData() {
        setTitleText("我的账单");
        Fragment[] fragments = new Fragment[2];
        // The loop index doubles as the type, so fragments[0] gets 0 (magic blocks) and
        // fragments[1] gets 1 (debris).
        for (int type = 0; type < fragments.length; type++) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_data", type);
            fragments[type] = new MineBillFragment();
            fragments[type].setArguments(bundle);
        }
        vpBill.setAdapter(new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments));
        // The title order must follow the fragment order: tab 0 "魔块" shows type 0.
        tabLayout.setViewPager(vpBill, new String[]{"魔块", "碎片"});
    }
}
