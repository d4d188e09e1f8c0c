/*
 * Shows a guess summary of four totals above a paged, pull-to-refresh history list. initData
 * injects the data source, sets up the RecyclerView and the refresh listener, then calls
 * loadSummary. Only a summary response that has data calls autoRefresh, and that is what starts
 * the first history load. Refresh and load-more share items, currentPage and totalPages: refresh
 * clears the list and asks for page 1, load-more asks for the next page until currentPage reaches
 * totalPages, and each history response writes the server's page numbers back before appending
 * rows. finishRefresh reads currentPage to decide which animation to stop. initTabs and initPager
 * build three tabs and three fragments whose positions match each fragment's extra_data argument.
 */
package com.bradevex.mooken.ui.me.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MineGuessHeader;
import com.bradevex.mooken.network.response.entities.MineGuessHistory;
import com.bradevex.mooken.network.response.entities.MineGuessHistoryV2Item;
import com.bradevex.mooken.network.response.entities.TabEntity;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.account.data.AccountDataSource;
import com.bradevex.mooken.ui.me.adapter.MineGuessHistoryv2Adapter;
import com.bradevex.mooken.ui.me.adapter.TitledPagerAdapter;
import com.bradevex.mooken.ui.me.fragment.MineGuessFragment;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.ToastUtils;
import com.bradevex.mooken.widget.CustomerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class MineGuessV2Activity extends BaseActivity {

    @Inject
    AccountDataSource guessService;
    @BindView(R.id.tv_total_handicaps)
    TextView tv_total_handicaps;
    @BindView(R.id.tv_win_handicaps)
    TextView tv_win_handicaps;
    @BindView(R.id.tv_total_invest_debris)
    TextView tv_total_invest_debris;
    @BindView(R.id.tv_total_win)
    TextView tv_total_win;
    @BindView(R.id.recy_mine_guessv2)
    RecyclerView mRecylerview;
    @BindView(R.id.srf_mine_guessv2)
    SmartRefreshLayout mRefreshLayout;
    private MineGuessHistoryv2Adapter adapter;
    /**
     * Backing list shared with the adapter. Refresh empties it and each history success appends to
     * it, so rows build up across pages until the next refresh.
     */
    private ArrayList<MultiItemEntity> items = new ArrayList<>();
    /**
     * -1 until the first refresh sets it to 1. After that it holds the page from the last
     * successful history response, or the page load-more has just asked for.
     */
    private int currentPage = -1;
    /**
     * Page count from the server. It stays 0 if the first page comes back empty, so load-more then
     * stops at once because 1 >= 0.
     */
    private int totalPages = 0;
    private int firstPage = 0;
    /**
     * Rows asked for per page, for both refresh and load-more.
     */
    private int pageSize = 20;

    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_guessv2;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.initStatusBar(this);
        // Injection has to run before loadSummary below, which reads guessService.
        buildComponent().inject(this);
        setTitleRes(R.string.mine_play);
        setTitleStyle(R.color.colorWhite, false, 16);

        // The adapter is built before loadSummary runs, because loadSummary's success path fires
        // onRefresh, which uses adapter.
        initRecycler();
        initRefresh();

        // History is not requested here. It starts only from the autoRefresh in loadSummary's
        // success callback.
        loadSummary();
    }

    public void initRefresh() {
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayoutApi) {
                loadingMore = true;
                // Example: after page 1 of 3, currentPage is 1 and totalPages is 3. Two load-mores
                // fetch pages 2 and 3, and the third finds 3 >= 3 and only marks no more data.
                if (currentPage >= totalPages) {
                    refreshLayoutApi.finishLoadMore();
                    refreshLayoutApi.setNoMoreData(true);
                } else {
                    // currentPage is advanced before the request. finishRefresh runs before the
                    // server's page is read, so it sees a value above 1 and stops the load-more
                    // animation.
                    currentPage++;
                    loadHistory(currentPage, pageSize);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayoutApi) {
                loadingMore = false;

                // Page 1 makes finishRefresh treat the result as a refresh. Clearing items and
                // notifying the adapter removes old rows at once instead of when the response
                // arrives.
                currentPage = 1;
                items.clear();
                adapter.notifyDataSetChanged();
                loadHistory(currentPage, pageSize);
            }
        });
    }

    private void initRecycler() {
        mRecylerview.setLayoutManager(new LinearLayoutManager(this));
        mRecylerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new MineGuessHistoryv2Adapter(items);
        mRecylerview.setAdapter(adapter);
        // Binding gives the adapter the RecyclerView it needs to inflate the layout-id empty views
        // set in loadHistory.
        adapter.bindToRecyclerView(mRecylerview);
    }

    public void loadSummary() {
        trackSubscription(guessService.getGuessHeader()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<MineGuessHeader>>(this) {
                    @Override
                    public void onSuccess(ResponseData<MineGuessHeader> mineGuessHeaderResponseData) {
                        MineGuessHeader data = mineGuessHeaderResponseData.data;
                        // A null header leaves the totals untouched and never calls autoRefresh,
                        // so the history list is not loaded.
                        if (data != null) {

                            showSummary(data.getTotalNumber(), data.getWinNumber(), data.getTotalCost(), data.getTotalWinValue());
                            mRefreshLayout.autoRefresh();
                        }
                    }
                }));
    }

    /**
     * Each total is turned into a double and formatted with the same second argument, 2, so all
     * four text views share one format.
     */
    private void showSummary(int totalNumber, int winNumber, int totalCost, double totalWinValue) {
        tv_total_handicaps.setText(NumberFormatUtils.formatNumberUp((double) totalNumber, 2));
        tv_win_handicaps.setText(NumberFormatUtils.formatNumberUp((double) winNumber, 2));
        tv_total_invest_debris.setText(NumberFormatUtils.formatNumberUp((double) totalCost, 2));
        tv_total_win.setText(NumberFormatUtils.formatNumberUp((double) totalWinValue, 2));

    }

    /**
     * Every outcome calls finishRefresh first. Failure and exception swap in the network-error
     * empty view, while a success without data leaves the current rows as they are.
     */
    public void loadHistory(int page, int pageSize) {
        trackSubscription(guessService.getGuessHistory(page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<MineGuessHistory>>(this) {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        finishRefresh();
                        adapter.setEmptyView(R.layout.layout_error_network_state);
                        // Only this failure path also shows the server's message as a toast;
                        // onErrorDetail swaps the empty view without one.
                        ToastUtils.showToast(MineGuessV2Activity.this, message);
                    }

                    @Override
                    public void onSucceedWithoutData(ResponseData<MineGuessHistory> response, int flag, String message) {
                        super.onSucceedWithoutData(response, flag, message);
                        finishRefresh();
                    }

                    @Override
                    public void onSuccess(ResponseData<MineGuessHistory> response) {
                        finishRefresh();
                        MineGuessHistory data = response.data;
                        // A null or empty record list sets the empty layout and leaves currentPage
                        // and totalPages as they were. Rows already in items stay in the adapter
                        // data.
                        if (data.getRecords() == null || data.getRecords().size() <= 0) {
                            adapter.setEmptyView(R.layout.layout_empty);
                        } else {
                            // The server's current and pages values replace the local counters, so
                            // the next load-more check uses what was actually returned.
                            currentPage = response.data.getCurrent();
                            totalPages = response.data.getPages();
                            ArrayList<MultiItemEntity> mutiItems = new ArrayList<>();
                            for (MineGuessHistoryV2Item item : data.getRecords()) {
                                // Null records are dropped before the rows are appended.
                                if (item != null) {
                                    mutiItems.add(item);
                                }
                            }
                            items.addAll(mutiItems);
                            // items is the same list given to the adapter's constructor. Handing
                            // it over again after appending makes the adapter redraw the whole
                            // list.
                            adapter.setNewData(items);
                        }
                    }

                    @Override
                    public void onErrorDetail(Throwable error, int code, String message) {
                        super.onErrorDetail(error, code, message);
                        finishRefresh();
                        adapter.setEmptyView(R.layout.layout_error_network_state);
                    }
                }));

    }

    public void finishRefresh() {
        // A currentPage above 1 means a load-more is pending. Page 1, or the starting -1 or 0,
        // means a refresh, which also clears the no-more-data flag so load-more can fire again.
        if (currentPage > 1) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setNoMoreData(false);
        }
    }

    private void initTabs(CommonTabLayout tabLayout, CustomerViewPager customerViewPager) {
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        // Three tab titles, one for each fragment that initPager adds at the same index.
        String[] titles = new String[]{"今日", "最近7天", "最近30天"};
        for (String title : titles) {
            customTabEntities.add(new TabEntity(title, 0, 0));
        }

        tabLayout.setTabData(customTabEntities);
        // Select and reselect both move the pager to the tab's index, so tab i always shows page
        // i.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                customerViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                customerViewPager.setCurrentItem(position);
            }
        });
        tabLayout.setIndicatorWidth(50);
    }

    private void initPager(CustomerViewPager viewPager) {
        FragmentManager manager = getSupportFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<>();
        MineGuessFragment f1 = new MineGuessFragment();
        Bundle b1 = new Bundle();
        // The extra_data values 0, 1 and 2 match the positions where the fragments are added and
        // the matching tab indexes.
        b1.putInt("extra_data", 0);
        f1.setArguments(b1);

        MineGuessFragment f2 = new MineGuessFragment();
        Bundle b2 = new Bundle();
        b2.putInt("extra_data", 1);
        f2.setArguments(b2);

        MineGuessFragment f3 = new MineGuessFragment();
        Bundle b3 = new Bundle();
        b3.putInt("extra_data", 2);
        f3.setArguments(b3);

        // Explicit indexes keep the fragment order in line with the tab titles.
        fragments.add(0, f1);
        fragments.add(1, f2);
        fragments.add(2, f3);
        viewPager.setAdapter(new TitledPagerAdapter(manager, fragments));
    }
}
