/*
 * Shared base for activities that show a paged list in a RecyclerView inside a SmartRefreshLayout,
 * with an injected presenter. Subclasses set the views and adapter in initLayout, which runs first
 * in onCreate. initData then sets the layout manager and adapter and installs one listener that
 * sends pull-to-refresh to onRefresh and pull-up to onLoadMore. Subclasses override those two
 * methods to fetch data, update currentPage and totalPages, and report each outcome through
 * updateRefreshState. Errors go through showError, which shows a toast or opens the login screen.
 */
package com.bradevex.mooken.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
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

import java.util.ArrayList;

import javax.inject.Inject;

public abstract class RefreshListBaseActivity<T, A extends BaseQuickAdapter, P extends BasePresenter> extends BaseActivity
        implements MvpView {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    @Inject
    P presenter;
    public A adapter;
    public ArrayList<T> items = new ArrayList<T>();
    /**
     * requestOffset, requestLimit, searchKeyword and sortField are not read anywhere in this
     * class.
     */
    public int requestOffset = 0;

    private DividerItemDecoration itemDecoration;
    /**
     * Dividers are added only when this flag is true and an itemDecoration has been set. Both are
     * checked once, in initData, so changing them later does not affect a list that is already set
     * up.
     */
    private boolean dividerEnabled;

    public int requestLimit = 0;
    public String searchKeyword = "";
    public String sortField = "";

    /**
     * Both values start at 1, so isLastPage is true until a subclass raises totalPages.
     */
    public int currentPage = 1;//当前页码
    public int totalPages = 1;//总页数

    public void setDividerEnabled(boolean enabled) {
        dividerEnabled = enabled;
    }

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
        // initLayout must run before attachView and super.onCreate. The presenter is dereferenced
        // right after it, so it must be non-null by then, and initData needs the views and adapter
        // that initLayout sets.
        initLayout();

        getPresenter().attachView(this);
        getPresenter().setContext(this);
        super.onCreate(savedInstanceState);
    }

    public P getPresenter() {
        return this.presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach only when a presenter was injected.
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }

    /*=========  实现MvpView  START ===========*/


    @Override
    public void addSubscription(Disposable s) {
        // When there is no network, the subscription is disposed at once and error -500 is shown.
        // When the network is connected, this method does nothing with the subscription.
        if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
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
    public void showError(int errorCode, String msg) {

        dismissLoadingDialog();
        Logger.error(msg);

        // The loading dialog is closed for every code. For -200 the login screen opens unless
        // LoginHelper.checkKickedOut returns true. For 0 the message is only logged. Any other
        // code, including -500 from addSubscription, shows msg as a toast.
        switch (errorCode) {
            case -200:

                if (!LoginHelper.checkKickedOut(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case 0:
                break;
            default:
                //显示统一的错误提示
                CustomToastUtils.showToast(this, msg);
                break;
        }
    }


    protected abstract void initLayout();


    /**
     * Returns 0 here; subclasses build their layout in initLayout instead.
     */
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
        setupRecyclerView(recyclerView, adapter);
        // Load-more is turned back on at each refresh, because updateRefreshState turns it off for
        // the empty and network-error results.
        bindRefreshAndLoad(refreshLayout, () -> {
            refreshLayout.setEnableLoadMore(true);
            onRefresh(refreshLayout, adapter);
        }, () -> {

            onLoadMore(refreshLayout, adapter);
        });
    }

    public void onLoadMore(SmartRefreshLayout refreshLayout, A adapter) {
        // Only the end-of-list case is handled here; when pages remain, a subclass override must
        // fetch the next page. With currentPage 3 and totalPages 3, the footer stops and is marked
        // as having no more data.
        if (isLastPage()) {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
        }
    }

    public void onRefresh(SmartRefreshLayout ligntRefreshLayout, A adapter) {

    }

    public void setupRecyclerView(RecyclerView recyclerView, A adapter) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        if (itemDecoration != null) {

            if (dividerEnabled) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }

        recyclerView.setAdapter(adapter);
        // Binding gives the adapter the RecyclerView that setEmptyView(int) inflates into, which
        // updateRefreshState relies on.
        adapter.bindToRecyclerView(recyclerView);

    }

    private void bindRefreshAndLoad(SmartRefreshLayout refreshLayout, RefreshFunction refreshFunction, LoadMoreFunction loadMoreFunction) {
        bindRefreshListeners(refreshLayout, refreshFunction, loadMoreFunction);
    }

    private void ignoreInts(final int... values) {
    }

    private void ignoreIntsAlt(int... values) {
    }

    private void bindRefreshListeners(SmartRefreshLayout refreshLayout, RefreshFunction refreshFunction, LoadMoreFunction loadMoreFunction) {
        // One listener serves both gestures, so a later call replaces both callbacks together.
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
        // >= also treats a currentPage beyond totalPages as the last page, e.g. page 4 of 3.
        return currentPage >= totalPages;
    }

    @Override
    public void updateRefreshState(int type, boolean refresh, RefreshLayout refreshLayout, BaseQuickAdapter adapter) {
        // Type 1 with refresh true only stops the load-more footer; with refresh false it also
        // marks no more data and turns off pull-to-refresh. Type 0 with refresh false stops both
        // animations, locks load-more and shows layout_empty. Type -1 does the same with the
        // network-error layout whatever the value of refresh. Any other type does nothing.
        switch (type) {
            case 1:
                if (refresh) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(false);

                }
                break;
            case 0:
                if (refresh) {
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


            case -1:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
                adapter.setEmptyView(R.layout.layout_error_network_state);

                break;
            default:
                break;
        }
    }
}
