/*
 * Shows a paged order list from listGoodsOrderLogs in OrderListV2Adapter rows, 20 per request,
 * under a pull-to-refresh layout. initData injects the service, sets up the listener and adapter,
 * then calls autoRefresh, whose onRefresh runs loadFirstPage. Each load-more first runs
 * checkLastPage, then asks for currentPage + 1 unless currentPage already equals totalPages. Only
 * next-page responses copy those two values from the server. updateRefreshState then stops the
 * right animation. After an empty first page or an error, it also turns load-more off and sets an
 * empty or network-error view.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ConfirmOrderInfo;
import com.bradevex.mooken.network.response.entities.OrderList;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.me.adapter.OrderListV2Adapter;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class MineOrderV2Activity extends BaseActivity {

    @Inject
    MookenApi orderService;

    @BindView(R.id.recy_order_mine)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_myorder)
    SmartRefreshLayout refreshLayout;

    private OrderListV2Adapter adapter;
    /**
     * The last page loaded, reset to 1 by every refresh.
     */
    private int currentPage = 1;
    /**
     * Page count taken only from next-page responses. It is still 0 after the first load, so the
     * first load-more always asks for page 2.
     */
    private int totalPages;
    private boolean loadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmyorder_mine;
    }

    @Override
    protected void initData() {
        buildComponent().inject(this);
        initToolbar();
        initRefreshLayout(refreshLayout);
        initRecycler(mRecyclerView);
        // The first request comes only through this call, via onRefresh.
        refreshLayout.autoRefresh();
    }

    private void initToolbar() {
        setTitleText("我的订单");
        setTitleSize(16);
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.initStatusBar(this);
    }

    private void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        setRefreshListener(refreshLayout);
    }

    private void setRefreshListener(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayoutApi) {
                loadFirstPage(refreshLayoutApi, adapter);
                // Lifts any earlier no-more-data mark so the footer can ask for pages again.
                refreshLayoutApi.setNoMoreData(false);
                currentPage = 1;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayoutApi) {
                // checkLastPage runs on every load-more and marks the end itself when currentPage
                // equals totalPages. The test below then skips the request in that same case.
                checkLastPage();
                if (currentPage == totalPages) {
                    return;
                }
                loadNextPage(refreshLayoutApi, adapter);
            }
        });

    }

    public void initRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binding lets the adapter inflate the layout-id empty views from updateRefreshState.
        adapter = new OrderListV2Adapter(R.layout.item_order_minev2);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void afterInit() {
    }

    /**
     * Replaces the list with page 1. The callback writes through the activity's adapter field,
     * which is the same object passed in.
     */
    public void loadFirstPage(RefreshLayout refreshLayoutApi, OrderListV2Adapter adapter) {
        currentPage = 1;
        ArrayMap<String, String> map = new ArrayMap<>(2);
        map.put("page", "1");
        map.put("rows", "20");
        trackSubscription(orderService.listGoodsOrderLogs(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<OrderList>>(this) {
                    @Override
                    public void onErrorDetail(Throwable error, int code, String message) {
                        super.onErrorDetail(error, code, message);
                        updateRefreshState(-1, true, refreshLayoutApi, adapter);
                    }

                    @Override
                    public void onSuccess(ResponseData<OrderList> orderListResponseData) {
                        // data.current and data.pages are not read here, so totalPages is
                        // unchanged after a refresh.
                        currentPage = 1;
                        OrderList data = orderListResponseData.data;
                        ArrayList<ConfirmOrderInfo> records = data.records;
                        // No records: the old rows are kept, and action 0 with false ends both
                        // animations and sets the empty layout.
                        if (records == null || records.isEmpty()) {
                            updateRefreshState(0, false, refreshLayoutApi, adapter);
                        } else {
                            MineOrderV2Activity.this.adapter.setNewData(records);
                            updateRefreshState(0, true, refreshLayoutApi, adapter);
                        }
                    }
                }));
    }

    public void loadNextPage(RefreshLayout refreshLayoutApi, OrderListV2Adapter adapter) {
        ArrayMap<String, String> map = new ArrayMap<>(2);
        // Example: with currentPage 2 this asks for page "3".
        map.put("page", String.valueOf(currentPage + 1));
        map.put("rows", "20");
        trackSubscription(orderService.listGoodsOrderLogs(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<OrderList>>(this) {
                    @Override
                    public void onErrorDetail(Throwable error, int code, String message) {
                        super.onErrorDetail(error, code, message);
                        updateRefreshState(-1, true, refreshLayoutApi, adapter);

                    }

                    @Override
                    public void onSuccess(ResponseData<OrderList> orderListResponseData) {
                        OrderList data = orderListResponseData.data;
                        // These server values drive the equality check in the next onLoadMore and
                        // checkLastPage.
                        currentPage = data.current;
                        totalPages = data.pages;
                        ArrayList<ConfirmOrderInfo> records = data.records;
                        // Records that are null or empty end load-more with no more data instead
                        // of adding rows.
                        if (records == null || records.size() == 0) {
                            updateRefreshState(1, false, refreshLayoutApi, adapter);
                        } else {
                            adapter.addData(records);
                            updateRefreshState(1, true, refreshLayoutApi, adapter);
                        }
                    }
                }));
    }

    public void checkLastPage() {
        // Does nothing unless the last loaded page is the final one.
        if (currentPage == totalPages) {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
            return;
        }
    }

    // action: -1 request failed, 0 first page loaded, 1 next page loaded
    @Override
    public void updateRefreshState(int action, boolean isNext, RefreshLayout refreshLayout, BaseQuickAdapter adapter) {
        // isNext means the response had rows. It is unused for -1, and unknown action codes fall
        // through to no change.
        switch (action) {
            case 0: {
                // Empty first page: both animations stop, load-more is off, pull-to-refresh stays
                // on and the empty layout is set.
                if (!isNext) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);
                    adapter.setEmptyView(R.layout.layout_empty);
                } else {
                    refreshLayout.finishRefresh();
                }
                break;
            }
            case 1: {
                // Empty next page: the footer shows the end and pull-to-refresh is turned off.
                if (!isNext) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(false);
                } else {
                    refreshLayout.finishLoadMore();
                }
                break;
            }
            case -1: {
                // Error on any page: refresh is re-enabled, load-more is turned off and the
                // network-error layout is used as the empty view.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
                adapter.setEmptyView(R.layout.layout_error_network_state);
                break;
            }
            default:
                break;
        }
    }
}
