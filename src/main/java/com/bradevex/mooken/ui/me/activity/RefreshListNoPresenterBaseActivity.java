/*
 * Paged-list base like RefreshListBaseActivity, but without a presenter or error display. initData
 * creates a vertical divider, sets up the RecyclerView with it, and installs one listener that
 * sends refresh to onRefresh (after re-enabling load-more) and load-more to onLoadMore. Subclasses
 * set the views and adapter before initData, fetch pages in their onRefresh and onLoadMore
 * overrides, and report results through updateRefreshState.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.network.response.entities.minedom.LoadMoreFunction;
import com.bradevex.mooken.network.response.entities.minedom.RefreshFunction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class RefreshListNoPresenterBaseActivity<T, A extends BaseQuickAdapter>
        extends BaseActivity {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * The adapter is private here, so subclasses receive it as the argument of onRefresh and
     * onLoadMore.
     */
    private A adapter;
    public ArrayList<T> items = new ArrayList<T>();
    /**
     * loadedCount and pendingCount are not read anywhere in this class.
     */
    public int loadedCount = 0;

    private DividerItemDecoration itemDecoration;
    public int pendingCount = 0;
    public String searchKeyword = "";
    public String sortField = "";
    public int currentPage = 1;//当前页码
    public int totalPages = 1;//总页数

    public void setAdapter(A adapter) {
        this.adapter = adapter;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setItemDecoration(DividerItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    /**
     * Removes the divider that setupRecyclerView added; it does nothing while recyclerView or
     * itemDecoration is null.
     */
    public void clearItemDecoration() {
        if (this.recyclerView != null) {
            if (this.itemDecoration != null) {
                this.recyclerView.removeItemDecoration(this.itemDecoration);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public int getStartPage() {
        return 0;
    }

    public ArrayList<T> createItems() {
        return new ArrayList<>();
    }

    @Override
    protected void initData() {
        // This replaces any decoration passed to setItemDecoration earlier, so the list always
        // gets this divider. Orientation 1 is DividerItemDecoration.VERTICAL.
        this.itemDecoration = new DividerItemDecoration(this, 1);

        this.setupRecyclerView(this.recyclerView, this.adapter);
        this.bindRefreshAndLoad(this.refreshLayout, () -> {

            // onLoadMore and updateRefreshState can both disable load-more, so a refresh turns it
            // back on first.
            refreshLayout.setEnableLoadMore(true);

            onRefresh(refreshLayout, adapter);

        }, () -> {

            onLoadMore(refreshLayout, adapter);
        });
    }

    public void onLoadMore(SmartRefreshLayout refreshLayout, A adapter) {
        // On the last page load-more is also disabled, so only a refresh turns it back on.
        if (this.isLastPage()) {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
            refreshLayout.setEnableLoadMore(false);
        }

    }

    public void onRefresh(SmartRefreshLayout ligntRefreshLayout, A adapter) {
    }

    public void setupRecyclerView(RecyclerView recyclerView, A adapter) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // There is no enable flag here: the divider is added whenever one exists, which after
        // initData is always the case.
        if (this.itemDecoration != null) {
            recyclerView.addItemDecoration(this.itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

    }

    private void bindRefreshAndLoad(SmartRefreshLayout refreshLayout, RefreshFunction refreshFunction, LoadMoreFunction loadMoreFunction) {
        this.bindRefreshListeners(refreshLayout, refreshFunction, loadMoreFunction);
    }

    private void ignoreInts(int... values) {
    }

    private void ignoreIntsAlt(int... values) {
    }

    private void bindRefreshListeners(SmartRefreshLayout refreshLayout, RefreshFunction refreshFunction, LoadMoreFunction loadMoreFunction) {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshFunction.func();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadMoreFunction.func();
            }
        });
    }


    public boolean isLastPage() {
        // Only equality counts: page 3 of 3 is the last page, but page 4 of 3 is not.
        return this.currentPage == this.totalPages;
    }

    @Override
    public void updateRefreshState(int state, boolean isRefresh, RefreshLayout refreshLayout, BaseQuickAdapter adapter) {
        // -1 shows the network-error layout whatever isRefresh is. 0 with isRefresh false shows
        // layout_empty and locks load-more. 1 with isRefresh false ends load-more with no more
        // data and turns off pull-to-refresh. Any other state does nothing.
        switch (state) {
            case -1:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
                adapter.setEmptyView(R.layout.layout_error_network_state);
                break;
            case 0:
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);
                    adapter.setEmptyView(R.layout.layout_empty);
                }
                break;
            case 1:
                if (isRefresh) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(false);
                }
        }
    }
}
