/*
 * Shows the user's guessing screen: a bar of three period tabs linked to a pager of three
 * MineGuessFragment pages, plus a header request to AccountDataSource. initData injects the data
 * source, styles the title, builds the pager before the tabs, and then requests the header. A
 * selected tab moves the pager to the same index, and each fragment gets that index as its
 * "extra_data" argument. The header's profit, handicap and win-ratio figures are written to text
 * views by updateStats.
 */
package com.bradevex.mooken.ui.me.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MineGuessHeader;
import com.bradevex.mooken.network.response.entities.TabEntity;
import com.bradevex.mooken.ui.account.data.AccountDataSource;
import com.bradevex.mooken.ui.me.adapter.TitledPagerAdapter;
import com.bradevex.mooken.ui.me.fragment.MineGuessFragment;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.widget.CustomerViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class MineGuessActivity extends BaseActivity {


    @Inject
    AccountDataSource apiService;

    @BindView(R.id.vp_mine_guess)
    CustomerViewPager vp_mine_guess;
    @BindView(R.id.tl_1)
    CommonTabLayout tabLayout;
    @BindView(R.id.tv_2)
    TextView tv_total_profit;
    @BindView(R.id.tv_total_handicaps)
    TextView tv_total_handicaps;
    @BindView(R.id.tv_win_handicaps)
    TextView tv_win_handicaps;
    @BindView(R.id.tv_win_radio)
    TextView tv_win_radio;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_guess;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        // Injection must come first, because loadHeaderData below reads apiService.
        buildComponent().inject(this);
        setTitleRes(R.string.mine_play);
        setTitleStyle(R.color.colorBlack,false,20);
        setupViewPager(vp_mine_guess);
        setupTabs(tabLayout,vp_mine_guess);
        loadHeaderData();
    }
    private void setupTabs(CommonTabLayout tablayout,CustomerViewPager vp) {

        // Tab order is today, last 7 days, last 30 days. Tab position i selects pager page i,
        // which holds the fragment created with "extra_data" i; for example, tab 1 shows the
        // fragment created with 1.
        String[] mTitles = {"今日", "最近7天", "最近30天"};
        final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle, 0, 0));
        }

        tablayout.setTabData(mTabEntities);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {


                vp.setCurrentItem(position);

            }

            // Tapping the already-selected tab also sets the pager page, the same as a fresh
            // selection.
            @Override
            public void onTabReselect(int position) {
                vp.setCurrentItem(position);
            }
        });
        tablayout.setIndicatorWidth(50);

    }
    /**
     * Creates three MineGuessFragment pages that differ only in their "extra_data" argument, 0, 1
     * and 2. They are added at indexes 0 to 2 so each page's index equals its argument.
     */
    private void setupViewPager(CustomerViewPager pager) {

        FragmentManager mFragmentManager = getSupportFragmentManager();
        ArrayList<android.support.v4.app.Fragment> mFragments = new ArrayList<>();

        MineGuessFragment fragment = new MineGuessFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("extra_data",0);
        fragment.setArguments(mBundle);

        MineGuessFragment fragment2 = new MineGuessFragment();
        Bundle mBundle2 = new Bundle();
        mBundle2.putInt("extra_data",1);
        fragment2.setArguments(mBundle2);

        MineGuessFragment fragment3 = new MineGuessFragment();
        Bundle mBundle3 = new Bundle();
        mBundle3.putInt("extra_data",2);
        fragment3.setArguments(mBundle3);

        mFragments.add(0, fragment);
        mFragments.add(1, fragment2);
        mFragments.add(2, fragment3);

        pager.setAdapter(new TitledPagerAdapter(mFragmentManager, mFragments));
    }

    public void loadHeaderData() {
        Disposable rxSubscription = apiService.getGuessHeader()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<MineGuessHeader>>(this) {
                    @Override
                    public void onSuccess(ResponseData<MineGuessHeader> data) {
                        MineGuessHeader result = data.data;
                        if (result == null){

                        }
                    }
                });
        // Registers the subscription with the base activity through trackSubscription.
        trackSubscription(rxSubscription);

    }

    /**
     * The counts are turned into text by concatenating them with an empty string. winRadio is not
     * multiplied by 100 here: formatNumberDown formats it to 2 decimal places and a percent sign
     * is appended, so it must already be in percent.
     */
    private void updateStats(int profit, int totalHandicaps, int winHandicaps, double winRadio) {
        tv_total_profit.setText(profit+"");
        tv_total_handicaps.setText(totalHandicaps+"");
        tv_win_handicaps.setText(winHandicaps+"");
        tv_win_radio.setText(NumberFormatUtils.formatNumberDown(winRadio,2)+"%");
    }

}
