/*
 * Shows one league, passed in as a Parcelable under "extra_data", as a header image over two tabs
 * of GuessDetailFragment pages. The first tab shows unfinished matches and the second finished
 * ones, each fragment getting "0" or "1" with the league id and pattern type. The two public
 * View-taking methods open the user's guesses (or a login prompt for guests) and the league's rule
 * page, and both do nothing when ClickUtils.isFastClick returns true.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.network.response.entities.LeagueList;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.guess.adapter.GuessTabPagerAdapter;
import com.bradevex.mooken.ui.guess.fragment.GuessDetailFragment;
import com.bradevex.mooken.ui.me.activity.MineGuessV2Activity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.me.multi_image_selector.ImageLoader2;

public class GuessDetailActivity extends BaseActivity {

    @BindView(R.id.img_guess_detail_header)
    ImageView headerView;
    @BindView(R.id.tab_guess_detail)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_guess_detail)
    ViewPager viewPager;

    private LeagueList league;
    private View.OnClickListener loginClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess_detail;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this, toolbar);
    }

    @Override
    protected void initData() {
        // Built once here and passed to the confirm dialog in toMyGuess; when run it opens
        // LoginActivity.
        loginClickListener = view -> startActivity(new Intent(this, LoginActivity.class));
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        league = getIntent().getParcelableExtra("extra_data");
        setTitleText(league.name);
        ImageLoader2.with(this)
                .load(league.normalImgUrl)
                .placeholder(R.drawable.zhijiaoshense)
                .centerCrop()
                .error(R.drawable.zhijiaoshense)
                .into(headerView);


        // Tab order must match the titles array: index 0 pairs status "0" with 未完场 and index 1
        // pairs "1" with 已完场.
        Fragment[] fragments = new Fragment[]{
                GuessDetailFragment.newInstance(league.id, "0", league.patternType),
                GuessDetailFragment.newInstance(league.id, "1", league.patternType)
        };
        String[] titles = new String[]{"未完场", "已完场"};
        GuessTabPagerAdapter adapter = new GuessTabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
    }

    public void toMyGuess(View view) {
        if (!ClickUtils.isFastClick()) {
            // isGuest is called with false as its second argument; a true result shows the login
            // prompt instead of opening MineGuessV2Activity.
            if (App.getAppContext().isGuest(this, false)) {
                DialogUtils.showConfirmDialog(this, "是否立即登录？", loginClickListener, "立即登录");
            } else {
                startActivity(new Intent(this, MineGuessV2Activity.class));
            }
        }
    }

    public void toGuessRule(View view) {
        if (!ClickUtils.isFastClick()) {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.title = "竞猜规则";
            shareEntity.url = league.ruleUrl;
            shareEntity.shouldShare = false;
            // Opens the league's own ruleUrl in "pure_link" mode with sharing off.
            WebViewX5Activity.startWithMode(this, shareEntity, "pure_link");
        }
    }

    /**
     * A null league starts nothing, so no detail screen is opened without its extra.
     */
    public static void start(Context context, LeagueList league){
        if(league != null){
            Intent intent = new Intent(context,GuessDetailActivity.class);
            intent.putExtra("extra_data",league);
            context.startActivity(intent);
        }

    }

}
