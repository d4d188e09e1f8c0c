/*
 * Shows a match detail screen: a header of score, status and time views above a ViewPager of three
 * fragments whose tabs are drawn by a SlidingTabLayout. initData builds the fragments and the tab
 * titles as two arrays matched by index. It hands the fragments to FragmentTabPagerAdapter and
 * then links the tab strip to the pager. The header views are bound but not filled in this class.
 */
package com.bradevex.mooken.ui.game.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.ui.game.adapter.FragmentTabPagerAdapter;
import com.bradevex.mooken.ui.game.fragment.GameCommentFragment;
import com.bradevex.mooken.ui.game.fragment.GameDetailGuessFragment;
import com.bradevex.mooken.ui.game.fragment.GameLiveFragment;
import com.bradevex.mooken.utils.StatusBarUtils;

public class GameDetailActivity extends BaseActivity {

    @BindView(R.id.tv_game_detail_team_score_1)
    TextView tvGameDetailTeamScore1;
    @BindView(R.id.tv_game_detail_status)
    TextView tvGameDetailStatus;
    @BindView(R.id.tv_game_detail_time)
    TextView tvGameDetailTime;
    @BindView(R.id.ll_game_detail_team_score)
    LinearLayout llGameDetailTeamScore;
    @BindView(R.id.tl_game_detail)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_game_detail)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this, toolbar);
    }

    @Override
    protected void initData() {
        toolbar.setNavigationIcon(R.drawable.baisefanhui);

        // Fragment order must match the titles below index by index, since tab i is labelled with
        // titles[i].
        Fragment[] fragments = {GameCommentFragment.newInstance(),
                GameLiveFragment.newInstance(),
                GameDetailGuessFragment.newInstance()};
        String[] titles = {"\u8ba8\u8bba", "\u76f4\u64ad", "\u7ade\u731c"};

        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Must come after setAdapter, because the tab layout reads the pager's adapter and its
        // page count here.
        tabLayout.setViewPager(viewPager, titles);
    }
}
