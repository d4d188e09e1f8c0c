/*
 * Sets up a two-tab screen: a ViewPager fed by TaskPagerAdapter, with a SlidingTabLayout showing
 * the titles. It opens on the second tab when started with extra_data set to punch_in. The views
 * come from ButterKnife field bindings, which initData relies on being filled.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.ui.me.adapter.TaskPagerAdapter;
import com.bradevex.mooken.utils.StatusBarUtils;

public class TaskActivity extends BaseActivity {

    @BindView(R.id.iv_backpress_task)
    ImageView iv_backpress;
    @BindView(R.id.tab_task)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_task)
    ViewPager vpTask;
    @BindView(R.id.rl_no_toolbar)
    RelativeLayout rl_no_toolbar;
    /**
     * Index into the tabs array below, so 1 is the second tab, titled by task_receive2.
     */
    public static final  int PUNCH_IN_TAB = 1;//打卡
    public static final int TAB_TYPE_THREE = 3;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setStatusBar(this);
        setTitleText("赚钱");
        String[] tabs = {getString(R.string.task_day), getString(R.string.task_receive2)};
        TaskPagerAdapter adapter = new TaskPagerAdapter(getSupportFragmentManager());
        vpTask.setAdapter(adapter);
        tabLayout.setViewPager(vpTask, tabs);

        // The null check runs first so a missing extra falls through to the default first tab
        // instead of throwing.
        if (getIntent().getStringExtra("extra_data") != null
                && getIntent().getStringExtra("extra_data").equals("punch_in")) {
            tabLayout.setCurrentTab(PUNCH_IN_TAB);
        }
    }
    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucent(this, (View) null);
        StatusBarUtils.setTranslucent(this);
        // rl_no_toolbar is null before views are bound, so in that case the toolbar padding is
        // skipped.
        if (rl_no_toolbar!=null)
            StatusBarUtils.setToolbarPadding(this,rl_no_toolbar);
    }
    public void back(View view) {
        finish();
    }
}
