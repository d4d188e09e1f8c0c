/*
 * Shows a paged ranking list above a header that describes the current user's own rank, for a rank
 * type and period read from the fragment arguments. initViews injects the API, builds the adapter
 * over the items list, and hooks pull-down to loadFirstPage and pull-up to loadNextPage. Both
 * loaders call listRankings on an IO thread, get the result on the main thread and register the
 * subscription through trackSubscription. The first page packs its top three records into one
 * RankSubBrandExtension item followed by the rest as plain rows, while later pages are appended as
 * they come. updateRefreshState turns each outcome into refresh and load-more state plus an empty
 * or network-error view.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.RankBrandSingleItem;
import com.bradevex.mooken.network.response.entities.RankSubBrand;
import com.bradevex.mooken.network.response.entities.RankSubBrandExtension;
import com.bradevex.mooken.network.response.entities.SelfRankBrandSingleItem;
import com.bradevex.mooken.network.response.entities.minedom.LoadMoreFunction;
import com.bradevex.mooken.network.response.entities.minedom.RefreshFunction;
import com.bradevex.mooken.ui.me.adapter.RankBrandRecyAdapter;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.RankUtils;
import com.me.multi_image_selector.ImageLoader2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubRankBrandFragment extends BaseFragment {

    @BindView(R.id.srf_rankbrand)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recy_rankbrand)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_mine_rank_number)
    TextView mine_ranknum;
    @BindView(R.id.iv_mine_brand_avatar)
    ImageView mine_head;
    @BindView(R.id.tv_mine_rankbrand_name)
    TextView mine_name;
    @BindView(R.id.tv_rankListPeriod)
    TextView rankListPeriod;

    /**
     * Set by injectSubRankBrandFragment at the start of initViews. Both loaders depend on it, so
     * nothing may request data before then.
     */
    @Inject
    MookenApi apiService;

    /**
     * Read from the "FromFiled" argument and sent with every listRankings request. In
     * showSelfRank, 0 and 1 pick the two header layouts.
     */
    int rankType;
    /**
     * Read from the "FromFiled2" argument. In showSelfRank, 0, 1 and 2 pick the week, month and
     * total figures. Any other value leaves the capital text empty and keeps the level-based rank
     * number.
     */
    int period;

    /**
     * Set from each first-page response before showSelfRank runs in the same callback, which then
     * writes it into rankListPeriod.
     */
    String statisticalPeriod;

    /**
     * Created in initViews before createAdapter hands it to the adapter constructor. loadFirstPage
     * refills it with one RankSubBrandExtension followed by plain RankBrandSingleItem rows.
     */
    private ArrayList items;

    /**
     * A 1-based page number. loadFirstPage resets it to 1 and each loadNextPage increments it
     * before its request, so pages 2, 3 and so on follow.
     */
    private int currentPage;

    RankBrandRecyAdapter rankAdapter;

    @BindView(R.id.tv_mine_level_under_nickname)
    TextView level_under_nickname;
    @BindView(R.id.tv_mine_level_align_right)
    TextView level_align_right;

    @BindView(R.id.tv_mine_capital_align_right)
    TextView tv_capital_align_right;
    @BindView(R.id.ll_mine_capital_align_right)
    LinearLayout ll_mine_capital_align_right;

    /**
     * Log tag taken from the runtime class's simple name.
     */
    final String tag = getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.container_rankbrand;
    }

    @Override
    protected void initViews() {
        // Injection comes first because the listeners registered below call the loaders, which use
        // apiService. The fragment must be created with arguments; either key defaults to 0 when
        // it is absent.
        buildComponent().injectSubRankBrandFragment(this);
        rankType = getArguments().getInt("FromFiled", 0);
        period = getArguments().getInt("FromFiled2", 0);
        // items has to exist before createAdapter, which passes it to the adapter constructor.
        items = new ArrayList<>();
        rankAdapter = createAdapter(mRecyclerView, period);
        setRefreshListeners(mRefreshLayout,
                () -> loadFirstPage(mRefreshLayout, period, mRecyclerView, rankAdapter)
                , () -> loadNextPage(mRecyclerView, rankAdapter, mRefreshLayout, period));
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // autoRefresh fires onRefresh, which runs loadFirstPage.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onReVisible() {
        // Cached rows are shown again without a request. Otherwise a refresh reloads the first
        // page.
        if(items != null && items.size()!=0){
            rankAdapter.setNewData(items);
        } else {
            mRefreshLayout.autoRefresh();
        }
    }

    //首次加载
    private void loadFirstPage(RefreshLayout refreshLayout, int period, RecyclerView recyclerView,
                               RankBrandRecyAdapter adapter) {
        // Resetting to 1 makes the next loadNextPage ask for page 2.
        currentPage = 1;
        // Ten records per request; loadNextPage uses the same size, so page numbers line up.
        final int pageSize = 10;
        trackSubscription(apiService.listRankings(rankType, period, currentPage, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ResponseData<RankSubBrand>>(getActivity()){

                    @Override
                    public void onSuccess(ResponseData<RankSubBrand> responseData) {
                        // Stops the refresh header before any branch runs.
                        refreshLayout.finishRefresh();
                        // A response without data goes through case 0 of updateRefreshState, which
                        // shows the empty layout and turns off loading more.
                        if(null == responseData.data){
                            updateRefreshState(0, false,refreshLayout, adapter);
                        }else{
                            statisticalPeriod = responseData.data.getStatisticalPeriod();

                            ArrayList<RankBrandSingleItem> dataList = responseData.data.getRecords();
                            if (dataList!=null && dataList.size()>0) {
                                // Exactly one of the two size branches runs for a non-empty list.
                                // With 10 records, the extension holds records 0 to 2 and 7 plain
                                // rows follow. With 2 records, the extension holds both and no
                                // plain rows follow.
                                if(dataList!=null && dataList.size()>3) {
                                    RankSubBrandExtension extension = new RankSubBrandExtension();
                                    extension.list = responseData.data.getRecords().subList(0, 3);
                                    List<RankBrandSingleItem> next = responseData.data.getRecords().subList(3, responseData.data.getRecords().size());
                                    // Clearing first makes a refresh replace the rows instead of
                                    // appending to them.
                                    items.clear();
                                    items.add(0, extension);
                                    items.addAll(next);
                                    adapter.setNewData(items);
                                }
                                if(dataList!=null && dataList.size() <= 3){
                                    RankSubBrandExtension extension = new RankSubBrandExtension();
                                    extension.list = responseData.data.getRecords().subList(0, dataList.size());
                                    items.clear();
                                    items.add(0, extension);
                                    adapter.setNewData(items);
                                }
                                // The header is updated only when the response carries the user's
                                // own entry. Otherwise the old header text stays and an error is
                                // logged.
                                SelfRankBrandSingleItem selfRankBrandSingleItem =
                                        responseData.data.getSelfRankBrandSingleItem();
                                if(selfRankBrandSingleItem!=null){
                                    showSelfRank(selfRankBrandSingleItem, period);
                                } else {
                                    Log.e(tag, "Self info is null.");
                                }
                            } else {
                                // An empty record list clears the rows and shows the empty layout,
                                // but still fills the header if the user's entry is present.
                                items.clear();
                                adapter.setNewData(items);
                                adapter.setEmptyView(R.layout.layout_empty);

                                if(responseData.data != null && responseData.data.getSelfRankBrandSingleItem() != null){
                                    showSelfRank(responseData.data.getSelfRankBrandSingleItem(),period);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        super.onFailure(errCode, msg);
                        // Goes through the -1 branch, which shows the network error layout and
                        // disables loading more, while pulling down still retries.
                        updateRefreshState(-1, true,refreshLayout, adapter);
                    }

                    @Override
                    public void onErrorDetail(Throwable e, int errCode, String msg) {
                        // Handled the same way as onFailure.
                        super.onErrorDetail(e, errCode, msg);
                        updateRefreshState(-1, true,refreshLayout, adapter);
                    }
                }));
    }

    private void loadNextPage(RecyclerView recyclerView,
                              RankBrandRecyAdapter adapter,
                              SmartRefreshLayout refreshLayout, int period) {
        // Incremented before the request, so it names the page being asked for.
        currentPage++;
        final int pageSize = 10;
        trackSubscription(apiService.listRankings(rankType, period, currentPage, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ResponseData<RankSubBrand>>(getActivity()){

                    @Override
                    public void onSuccess(ResponseData<RankSubBrand> baseResponse) {
                        // Ends the load-more animation first; case 1 of updateRefreshState calls
                        // finishLoadMore again, which does no further harm.
                        refreshLayout.finishLoadMore();
                        if (baseResponse.data != null &&
                                baseResponse.data.getRecords()!=null &&
                                baseResponse.data.getRecords().size() > 0)
                        {
                            // current at or past pages means this is the last page. For example,
                            // current 3 of 3 marks no more data, while 2 of 3 keeps load-more
                            // open. The records are appended in both cases.
                            if(baseResponse.data.getCurrent() >= baseResponse.data.getPages()) {
                                updateRefreshState(1, false, refreshLayout, adapter);
                            } else {
                                updateRefreshState(1, true, refreshLayout, adapter);
                            }
                            adapter.addData(baseResponse.data.getRecords());
                        } else {
                            // A missing or empty page ends paging with the no-more-data state.
                            updateRefreshState(1, false, refreshLayout, adapter);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        super.onFailure(errCode, msg);
                        // Same handling as a failed first page: the error layout is set and
                        // loading more is turned off, while pull-down still works.
                        updateRefreshState(-1, true, refreshLayout, adapter);
                    }

                    @Override
                    public void onErrorDetail(Throwable e, int errCode, String msg) {
                        super.onErrorDetail(e, errCode, msg);
                        updateRefreshState(-1, true, refreshLayout, adapter);
                    }
                }));
    }

    /**
     * Fills the header. The rank number is first set from the level sequence, and for rankType 1
     * it is then overwritten with that period's revenue rank.
     */
    private void showSelfRank(SelfRankBrandSingleItem selfRankBrandSingleItem, int period) {
        mine_ranknum.setText(String.valueOf(selfRankBrandSingleItem.getLevelRankSeq()));
        level_align_right.setText(String.valueOf(selfRankBrandSingleItem.getLevelValue()));
        mine_name.setText(selfRankBrandSingleItem.getNickname());
        rankListPeriod.setText(statisticalPeriod);

        // Both level views get the same badge and value with two leading spaces; the rankType
        // branch below shows only one of them.
        RankUtils.setRankBadgeFixed(getActivity(), level_align_right, selfRankBrandSingleItem.getLevelValue(), "  " +selfRankBrandSingleItem.getLevelValue());
        RankUtils.setRankBadgeFixed(getActivity(), level_under_nickname, selfRankBrandSingleItem.getLevelValue(), "  " +selfRankBrandSingleItem.getLevelValue());

        ImageLoader2.with(getActivity())
                .load(selfRankBrandSingleItem.getHeadImgUrl())
                .into(mine_head);

        // For rankType 0 the level sits at the right and the capital block and period are hidden.
        // rankType 1 shows the level under the nickname together with the capital and period.
        // Other values keep the layout's own visibility.
        if(rankType == 0){
            level_under_nickname.setVisibility(View.GONE);
            level_align_right.setVisibility(View.VISIBLE);
            ll_mine_capital_align_right.setVisibility(View.GONE);
            rankListPeriod.setVisibility(View.GONE);
        } else if (rankType == 1) {//显示收益信息
            level_under_nickname.setVisibility(View.VISIBLE);
            level_align_right.setVisibility(View.GONE);
            ll_mine_capital_align_right.setVisibility(View.VISIBLE);
            rankListPeriod.setVisibility(View.VISIBLE);
            // Revenue capital for the period, passed through formatNumberUp with 0. For a period
            // outside 0 to 2 it stays the empty string.
            String capitalValue = "";
            switch (period){
                case 0:
                    capitalValue = String.valueOf(NumberFormatUtils.formatNumberUp(Double.valueOf(selfRankBrandSingleItem.getRevenueCapitalValueOfWeek()), 0));
                    break;
                case 1:
                    capitalValue = String.valueOf(NumberFormatUtils.formatNumberUp( Double.valueOf(selfRankBrandSingleItem.getRevenueCapitalValueOfMonth()), 0));
                    break;
                case 2:
                    capitalValue = String.valueOf(NumberFormatUtils.formatNumberUp(Double.valueOf(selfRankBrandSingleItem.getRevenueCapitalValueOfTotal()),0));
                    break;
                default:
                    break;
            }
            capitalValue = capitalValue != null ? capitalValue : "null";
            tv_capital_align_right.setText(String.valueOf(capitalValue));
        }
        // For rankType 1, the rank number shows "- - -" when the period's show flag is false, and
        // the revenue rank for that period otherwise.
        if(rankType == 1){
            level_align_right.setVisibility(View.GONE);
            switch (period){
                case 0:
                    if (!selfRankBrandSingleItem.getRevenueRankSeqOfWeekShow()) {
                        mine_ranknum.setText("- - -");
                    } else
                        mine_ranknum.setText(String.valueOf(selfRankBrandSingleItem.getRevenueRankSeqOfWeek()));
                    break;
                case 1:
                    if (!selfRankBrandSingleItem.getRevenueRankSeqOfMonthShow()) {
                        mine_ranknum.setText("- - -");
                    } else
                        mine_ranknum.setText(String.valueOf(selfRankBrandSingleItem.getRevenueRankSeqOfMonth()));
                    break;
                case 2:
                    if (!selfRankBrandSingleItem.getRevenueRankSeqOfTotalShow()) {
                        mine_ranknum.setText("- - -");
                    } else
                        mine_ranknum.setText(String.valueOf(selfRankBrandSingleItem.getRevenueRankSeqOfTotal()));
                    break;
            }

        }
    }

    /**
     * dataSize is a mode code, not a count: 0 means the first page had no data, 1 means a next
     * page answered, and -1 means a request failed. hasLoadMore only finishes the refresh under 0
     * when true, marks no more data under 1 when false, and is ignored under -1. Any other code
     * does nothing.
     */
    public void updateRefreshState(int dataSize, boolean hasLoadMore,
                                   RefreshLayout refreshLayout, BaseQuickAdapter adapter){
        switch (dataSize){
            case 0: // 无数据
                if (!hasLoadMore) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();//刷新refresh完成
                    // Puts the footer into the no-more-data state so pull-up stops asking for
                    // pages.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(true);//保留刷新以便重试
                    refreshLayout.setEnableLoadMore(false);//禁用加载更多
                    adapter.setEmptyView(R.layout.layout_empty);
                }else
                    refreshLayout.finishRefresh();//刷新refresh完成
                break;
            case 1:
                if (hasLoadMore) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();//不启用加载更多
                }
                break;
            case -1:
                refreshLayout.finishRefresh();//刷新refresh完成
                refreshLayout.finishLoadMoreWithNoMoreData();//不启用加载更多
                refreshLayout.setEnableRefresh(true);//保留刷新以便重试
                refreshLayout.setEnableLoadMore(false);//禁用加载更多
                adapter.setEmptyView(R.layout.layout_error_network_state);
                break;
        }
    }

    /**
     * Sets the layout manager before the adapter is attached, and binds the adapter so that
     * setEmptyView with a layout id can inflate into this RecyclerView. The items field must
     * already be created, because it is passed in here.
     */
    public RankBrandRecyAdapter createAdapter(RecyclerView recyclerView,int period) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RankBrandRecyAdapter multipleItemQuickAdapter = new RankBrandRecyAdapter(items,rankType,period);
        multipleItemQuickAdapter.bindToRecyclerView(recyclerView);
        bindAdapter(recyclerView, multipleItemQuickAdapter);
        return multipleItemQuickAdapter;
    }
    public void bindAdapter(RecyclerView recyclerView, RankBrandRecyAdapter multipleItemQuickAdapter) {
        recyclerView.setAdapter(multipleItemQuickAdapter);
    }

    /**
     * Only delegates to attachRefreshListener with the same arguments.
     */
    private void setRefreshListeners(SmartRefreshLayout refreshLayout, RefreshFunction refreshFunction,
                                     LoadMoreFunction loadMoreFunction) {
        attachRefreshListener(refreshLayout, refreshFunction, loadMoreFunction);
    }

    /**
     * One OnRefreshLoadMoreListener sets both callbacks at once. The RefreshLayout each callback
     * receives is not used, because the functions already hold the layout they need.
     */
    private void attachRefreshListener(SmartRefreshLayout refreshLayout, RefreshFunction refreshFunction,
                                       LoadMoreFunction loadMoreFunction) {
        // onRefresh forwards to refreshFunction and onLoadMore forwards to loadMoreFunction.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshFunction.func();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreFunction.func();
            }
        });
    }

}
