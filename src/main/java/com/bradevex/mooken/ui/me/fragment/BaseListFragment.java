/*
 * Abstract fragment that shows a paged list in a RecyclerView inside a SmartRefreshLayout and
 * reports to an injected presenter through the MvpView callbacks. A subclass sets refreshLayout,
 * recyclerView and adapter in initView, which onActivityCreated runs before attaching the
 * presenter. loadData, called from initViews, then binds the pull-to-refresh and load-more
 * gestures to the onRefresh and onLoadMore hooks and wires the list. After a page is fetched, the
 * subclass passes the page numbers and rows to resolveLoadState, which settles the refresh layout
 * and returns a state code. It then hands that code to applyData to update the adapter rows.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.base.LoginHelper;
import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.entities.minedom.LoadMoreFunction;
import com.bradevex.mooken.network.response.entities.minedom.RefreshFunction;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.NetworkUtils;
import com.bradevex.mooken.utils.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 列表数据基类
 *
 * @param <T> 数据类型
 * @param <A> 基于BaseQuickAdapter的子类或其自定义子类
 * @param <P> Presenter类型
 */
public abstract class BaseListFragment<T, A extends BaseQuickAdapter, P extends BasePresenter> extends BaseFragment implements MvpView {

    /**
     * Filled by injection; getPresenter returns it and onDestroyView detaches it.
     */
    @Inject
    P presenter;

    public A adapter;

    /**
     * Rows kept by the subclass; when they are non-empty, onReVisible puts them back into the
     * adapter instead of refreshing.
     */
    public ArrayList<T> data = new ArrayList<>(); //列表数据源

    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;

    private DividerItemDecoration itemDecoration;

    public int pageSize = 0;
    public int offset = 0;
    public String keyword = "";
    public String sortOrder = "";

    /**
     * Compared with lastPage only by isLastPage; resolveLoadState takes its page numbers as
     * arguments and does not read these fields.
     */
    public int currentPage = 1;

    /**
     * 分页的最后一页
     */
    public int lastPage = 1;

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    /**
     * Read only in setupRecyclerView, so setShowDivider and setItemDecoration take effect only if
     * called before loadData wires the list.
     */
    private boolean showDivider = false;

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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must assign the views and adapter here, because loadData, setupRecyclerView and
        // the visibility callbacks use refreshLayout, recyclerView and adapter without null
        // checks.
        initView();
        getPresenter().attachView(this);
        getPresenter().setContext(getActivity());
        super.onActivityCreated(savedInstanceState);
    }

    protected abstract void initView();

    /**
     * 返回presenter
     */
    protected P getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards a fragment whose view is torn down without a presenter having been injected.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Acts only when offline. It logs, hides loading and reports -500 through showError, which
     * toasts because the code is neither 0 nor -200. Then it calls dispose() on the subscription. When
     * online it does nothing.
     */
    @Override
    public void addSubscription(Disposable s) {
        if (!NetworkUtils.isNetworkConnected(getActivity().getApplicationContext())) {
            Logger.error("没有网络");
            dismissLoadingDialog();
            showError(-500, getString(R.string.network_disconnected));
            s.dispose();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showError(int request, String message) {
        dismissLoadingDialog();
        Logger.error(message);
        if (-200 == request) {
            if (LoginHelper.checkKickedOut(getActivity())) {
                return;
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (request != 0) {
            CustomToastUtils.showToast(getActivity(), message);
        }
    }

    /**
     * 由子类定义的分页起始页码
     */
    public int getFirstPage() {
        return 0;
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Public so a subclass can supply its own empty list; applyData uses it for state 2.
     */
    public ArrayList<T> createEmptyData() {
        return new ArrayList<T>();
    }

    @Override
    protected void initViews() {
        loadData();
    }

    /**
     * A refresh runs the onRefresh hook for subclasses, and a load-more runs
     * onLoadMore. The list is wired only after both listeners are bound.
     */
    public void loadData() {
        bindRefreshAndLoadMore(refreshLayout, new RefreshFunction() {
                    @Override
                    public void func() {
                        // updateEmptyState turns load-more off for the error state and for an
                        // empty first page, so each refresh turns it back on before the subclass
                        // reloads.
                        refreshLayout.setEnableLoadMore(true);
                        onRefresh(refreshLayout, adapter);
                    }
                }
                , new LoadMoreFunction() {
                    @Override
                    public void func() {
                        onLoadMore(refreshLayout, adapter);
                    }
                });
        setupRecyclerView(recyclerView, adapter);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // autoRefresh fires the refresh listener bound in loadData, so the first page is loaded
        // through onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onReVisible() {
        if (data != null && data.size() != 0) {
            adapter.setNewData(data);
        } else {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * The default only closes load-more on the last page: with currentPage 3 and lastPage 3 it
     * stops the spinner and marks no more data. Before that page it does nothing, so a subclass
     * overrides this to fetch the next page.
     */
    public void onLoadMore(SmartRefreshLayout refreshLayout, A adapter) {
        if (isLastPage()) {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * Empty hook where a subclass fetches the first page; it runs after the refresh listener has
     * re-enabled load-more.
     */
    public void onRefresh(SmartRefreshLayout refreshLayout, A adapter) {

    }

    public void setupRecyclerView(RecyclerView recyclerView, A adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (itemDecoration != null && showDivider == true) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        // Binding lets the adapter reach the RecyclerView, which setEmptyView with a layout id in
        // updateEmptyState relies on to inflate that layout.
        adapter.bindToRecyclerView(recyclerView);
    }

    private void bindRefreshAndLoadMore(SmartRefreshLayout refreshLayout, final RefreshFunction refreshFunction, final LoadMoreFunction loadMoreFunction) {
        addRefreshAndLoadMoreListener(refreshLayout, refreshFunction, loadMoreFunction);
    }

    private void addRefreshAndLoadMoreListener(SmartRefreshLayout refreshLayout, final RefreshFunction refreshFunction, final LoadMoreFunction loadMoreFunction) {
        // One listener serves both gestures and forwards each to the matching function built in
        // loadData.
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
     * 分页相关方法，当前页码达到或超过最后一页时返回true
     */
    public boolean isLastPage() {
        return currentPage >= lastPage;
    }

    /**
     * 更新emptyView状态
     * @param newState  -1-网络错误 0-刷新数据 1-加载更多数据
     * @param hasData
     * @param refreshLayout
     * @param adapter
     */
    public void updateEmptyState(int newState, boolean hasData, RefreshLayout refreshLayout, BaseQuickAdapter adapter) {
        // -1 and an empty refresh both end loading, show an empty view and leave only
        // pull-to-refresh enabled. An empty load-more ends with no more data and turns refresh
        // off. Any newState other than -1, 0 or 1 changes nothing.
        switch (newState) {
            case -1:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
                adapter.setEmptyView(R.layout.layout_error_network_state);
                break;
            case 0:
                if (hasData) {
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
                if (hasData) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(false);
                }
                break;
        }
    }

    private void ignoreLoadCodes(int... codes) {

    }

    private void ignoreLoadFlags(int... flags) {

    }

    /**
     * Returns 0 for a first page with rows, 1 for a later page with rows, 2 for an empty first
     * page, 3 for an empty or out-of-range later page and 4 for a page below 1; applyData takes
     * this code.
     */
    public int resolveLoadState(int currentPage, int lastPage, ArrayList<T> data) {
        int state = 0;
        // Example: currentPage 1 with 10 rows finishes the refresh and keeps state 0; if lastPage
        // is also 1, load-more is finished too. With no rows the empty layout shows and state
        // becomes 2.
        if (currentPage == 1) {
            updateEmptyState(0, true, refreshLayout, adapter);
            if (data == null || data.size() <= 0) {
                updateEmptyState(0, false, refreshLayout, adapter);
                state = 2;
            } else {
                if (currentPage == lastPage) {
                    updateEmptyState(1, true, refreshLayout, adapter);
                }
            }
        } else if (currentPage > 1 && currentPage <= lastPage) {
            if (data == null || data.size() <= 0) {
                updateEmptyState(1, false, refreshLayout, adapter);
                state = 3;
            } else {
                updateEmptyState(1, true, refreshLayout, adapter);
                state = 1;
            }
        } else if (currentPage > 1 && currentPage > lastPage) {
            updateEmptyState(1, false, refreshLayout, adapter);
            state = 3;
        } else {
            updateEmptyState(-1, false, refreshLayout, adapter);
            state = 4;
        }

        return state;
    }

    /**
     * 0 replaces the adapter rows and 1 appends to them. 2 clears the adapter rows. 3, 4 and any
     * other state leave the adapter untouched. Null data is ignored for 0 and 1.
     */
    public void applyData(int responseState, A adapter, ArrayList<T> data) {
        switch (responseState) {
            case 0:
                if (data != null) {
                    adapter.setNewData(data);
                }
                break;
            case 1:
                if (data != null) {
                    adapter.addData(data);
                }
                break;
            case 2:
                // A fresh list from createEmptyData clears the rows, so the empty view set by
                // resolveLoadState is displayed.
                adapter.setNewData(createEmptyData());
                break;
            case 3:
                //数据为空的情况不做处理
                break;
            case 4:
                break;

        }
    }
}
