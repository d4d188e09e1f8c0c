package com.bradevex.mooken.ui.me.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.network.response.entities.minedom.LoadMoreFunction;
import com.bradevex.mooken.network.response.entities.minedom.RefreshFunction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 带有列表的Fragment
 * <p>
 * 这里提供了常用的对于SmartRefreshLayout的封装
 * 以及适配列表分页的数据加载状态管理
 */
public abstract class AbstractListFragment<T, A extends BaseQuickAdapter> extends BaseFragment {

    /**
     * Neither view is bound here. Both must be set through the setters before initViews runs, or
     * setup hits a null reference.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter must likewise be set before initViews.
     */
    public A adapter;
    public ArrayList<T> dataList = new ArrayList<>();

    public int loadedCount = 0;
    public int totalCount = 0;
    public String searchKeyword = "";
    public String sortKey = "";

    /**
     * Pages are 1-based. Both counters start at 1, so a fresh fragment counts as being on its last
     * page.
     */
    public int currentPage = 1;
    public int totalPage = 1;

    private DividerItemDecoration divider;
    private boolean enableDivider = true;

    // region Ui

    public boolean isLastPage() {
        // This is an equality test, so it is true only when the two match, e.g. page 3 of 3.
        return currentPage == totalPage;
    }

    // endregion


    // region Setter

    public void setAdapter(A adapter) {
        this.adapter = adapter;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setItemDecoration(DividerItemDecoration divider) {
        this.divider = divider;
    }

    public void setShowDivider(boolean enableDivider) {
        this.enableDivider = enableDivider;
    }

    // endregion


    // region LifeCycle

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public int getEmptyCount() {
        return 0;
    }

    public ArrayList<T> createDataList() {
        return new ArrayList<>();
    }

    @Override
    protected void initViews() {
        // This always replaces any divider given through setItemDecoration, and it must exist
        // before setupRecyclerView checks it.
        divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        setupRecyclerView(recyclerView, adapter);

        // Refresh calls setEnableLoadMore(true), then onRefresh. Load more only reacts when the last page
        // is reached.
        bindRefreshAndLoadMore(
                refreshLayout,
                () -> {
                    // call refresh
                    refreshLayout.setEnableLoadMore(true);
                    onRefresh(refreshLayout, adapter);
                },
                () -> {
                    // call load more
                    onLoadMore(refreshLayout, adapter);
                }
        );
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first appearance always calls autoRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onReVisible() {
        // Cached rows are put back instead of reloading. A null or empty list gets the same call
        // as the first visit.
        if (dataList == null || dataList.size() == 0) {
            refreshLayout.autoRefresh();
        } else {
            adapter.setNewData(dataList);
        }
    }

    //endregion

    // region Util

    /**
     * Callback of SmartRefreshLayout
     * This method will be called when SmartRefreshLayout starts loading more.
     *
     * @param smartRefreshLayout the Panel
     * @param rvAdapter          the Adapter
     */
    public void onLoadMore(SmartRefreshLayout smartRefreshLayout, A rvAdapter) {
        // 已是最后一页
        if (isLastPage()) {
            // This runs only on the last page; otherwise the method does nothing.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.setNoMoreData(true);
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Callback of SmartRefreshLayout
     * This method will be called when SmartRefreshLayout starts refreshing.
     *
     * @param smartRefreshLayout the Panel
     * @param rvAdapter          the Adapter
     */
    public void onRefresh(SmartRefreshLayout smartRefreshLayout, A rvAdapter) {
    }

    /**
     * Sets up the {@link RecyclerView} with a linear layout, the optional divider and the adapter.
     */
    public void setupRecyclerView(RecyclerView recyclerView, A rvAdapter) {
        // The divider is added only when one exists and enableDivider is true.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (divider != null && enableDivider) {
            recyclerView.addItemDecoration(divider);
        }
        recyclerView.setAdapter(rvAdapter);
        rvAdapter.bindToRecyclerView(recyclerView);
    }


    /**
     * 绑定{@link SmartRefreshLayout}的下拉刷新与上滑加载更多
     * <p>
     * 通过 {@link #addRefreshAndLoadMoreListener(SmartRefreshLayout, RefreshFunction, LoadMoreFunction)}
     * 来实现刷新与加载更多的回调
     *
     * @param refreshLayout      要绑定的SmartRefreshLayout
     * @param refreshFunction    刷新需要做的事情
     * @param loadMoreFunction 加载更多需要做的事情
     */
    private void bindRefreshAndLoadMore(SmartRefreshLayout refreshLayout, RefreshFunction refreshFunction, LoadMoreFunction loadMoreFunction) {
        addRefreshAndLoadMoreListener(refreshLayout, refreshFunction, loadMoreFunction);
    }

    /**
     * 为{@link SmartRefreshLayout}设置下拉刷新与上滑加载更多的监听
     *
     * @param refreshLayout      要绑定的SmartRefreshLayout
     * @param refreshFunction    刷新需要做的事情
     * @param loadMoreFunction 加载更多需要做的事情
     */
    private void addRefreshAndLoadMoreListener(SmartRefreshLayout refreshLayout, RefreshFunction refreshFunction, LoadMoreFunction loadMoreFunction) {
        // onRefresh forwards to refreshFunction and onLoadMore to loadMoreFunction.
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

    /**
     * 更新列表的展示状态
     * 0：空状态，无数据时显示空布局
     * 1：正常状态
     * -1：网络错误，显示网络错误布局
     */
    public void updateEmptyState(int loadState, boolean hasHeader, RefreshLayout refreshLayout, BaseQuickAdapter rvAdapter) {
        // Unknown states change nothing. Without a header, state 0 sets the empty layout, keeps refresh
        // enabled and calls setEnableLoadMore(false), and state -1 does the same with the network error layout.
        switch (loadState) {
            case 0: {
                // 空状态
                if (hasHeader) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);
                    rvAdapter.setEmptyView(R.layout.layout_empty);
                }
                break;
            }
            case 1: {
                // 正常状态
                if (hasHeader) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            }
            case -1: {
                // 网络错误
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
                rvAdapter.setEmptyView(R.layout.layout_error_network_state);
                break;
            }
        }
    }

    private void ignoreLoadCodes(int... ignoreCode) {

    }

    private void ignoreLoadFlags(int... ignoreFlag) {

    }

    /**
     * 根据页码与数据更新刷新状态
     *
     * @param page      当前的页码
     * @param allPage   所有的页码
     * @param totalList 当前的列表
     * @return 加载的状态
     */
    public int resolveLoadState(int page, int allPage, ArrayList<T> totalList) {
        // Flags are 0 for a first page with data, 1 for a further page with data, 2 for an empty
        // first page, 3 for past the end or an empty further page, and 4 for a page below 1.
        int loadFlag = 0;
        if (page == 1) {
            // Every first page gets state 0 with a header. The empty layout follows only if the
            // list is empty.
            updateEmptyState(0, true, refreshLayout, adapter);
            if (totalList == null || totalList.size() <= 0) {
                updateEmptyState(0, false, refreshLayout, adapter);
                loadFlag = 2;
            } else {
                // 有数据，且已是最后一页
                if (page == allPage) {
                    updateEmptyState(1, true, refreshLayout, adapter);
                }
            }
        } else if (page > 1 && page <= allPage) {
            if (totalList == null || totalList.size() <= 0) {
                updateEmptyState(1, false, refreshLayout, adapter);
                loadFlag = 3;
            } else {
                updateEmptyState(1, true, refreshLayout, adapter);
                loadFlag = 1;
            }
        } else if (page > 1 && page > allPage) {
            updateEmptyState(1, false, refreshLayout, adapter);
            loadFlag = 3;
        } else {
            updateEmptyState(-1, false, refreshLayout, adapter);
            loadFlag = 4;
        }
        return loadFlag;
    }

    /**
     * 根据加载的状态，更新适配器数据
     */
    public void applyData(int loadFlag, A rvAdapter, ArrayList<T> dataList) {
        // 数据回填
        switch (loadFlag) {
            // Null data is ignored for flags 0 and 1. Flag 0 also replaces dataList, flag 1 appends
            // to the adapter only, and flag 2 clears both.
            case 0:
                if (dataList != null) {
                    this.dataList = dataList;
                    rvAdapter.setNewData(dataList);
                }
                break;
            case 1:
                if (dataList != null) {
                    rvAdapter.addData(dataList);
                }
                break;
            case 2:
                this.dataList = createDataList();
                rvAdapter.setNewData(this.dataList);
                break;
        }
    }

    // endregion
}
