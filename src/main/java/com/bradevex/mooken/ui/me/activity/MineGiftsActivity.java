/*
 * initData injects apiService, sets the title, installs a refresh listener, builds the adapter
 * over the gifts list, switches load more off and calls autoRefresh. Each refresh calls loadGifts,
 * which fetches the whole gift list in one request and replaces the adapter's data. Load more is
 * switched off and marked as having no more data, so only pull-to-refresh drives loading.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GiftInfoBean;
import com.bradevex.mooken.ui.me.adapter.GiftsListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows the user's gifts from listMyGifts as one list, loaded through the refresh listener.
 */
public class MineGiftsActivity extends BaseActivity {

    @Inject
    MookenApi apiService;
    @BindView(R.id.recy_mine_gifts)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_mygifts)
    SmartRefreshLayout mRefreshLayout;

    public  ArrayList<GiftInfoBean> gifts = new ArrayList<>();
    GiftsListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_gift;
    }

    @Override
    protected void initData() {

        // Injection runs first, because the loadGifts call started by autoRefresh below needs
        // apiService.
        buildComponent().inject(this);
        setupToolbar();
        bindRefreshLayout(mRefreshLayout);
        adapter = setupRecyclerView(mRecyclerView);
        mRefreshLayout.setEnableLoadMore(false);//默认禁用
        // Marks the footer as having no more data, in addition to disabling load more on the line
        // above.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        // Called last, after the listener and adapter exist, because loadGifts uses both.
        mRefreshLayout.autoRefresh();

    }

    //加载数据
    private void loadGifts(RefreshLayout refreshLayout) {


    trackSubscription(apiService.listMyGifts()
            .compose(RxSchedulers.applySchedulers())
            .subscribeWith(new ResponseObserver<ResponseData<ArrayList<GiftInfoBean>>>(this) {
                @Override
                public void onSuccess(ResponseData<ArrayList<GiftInfoBean>> data) {
                    // The refresh spinner is stopped before the data is checked, so it ends
                    // whether or not the list is empty.
                    refreshLayout.finishRefresh();
                    // A null or empty list clears the adapter's data and sets the empty layout.
                    if (data.data!=null&&data.data.size()>0){
                        adapter.setNewData(data.data);
                    }else {
                        adapter.setNewData(new ArrayList<GiftInfoBean>());
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                }

                // After the base error handling, the spinner is stopped and the network-error
                // layout becomes the adapter's empty view. Any data already shown is left as it
                // is.
                @Override
                public void onErrorDetail(Throwable e, int code, String message) {
                    super.onErrorDetail(e, code, message);
                    refreshLayout.finishRefresh();
                    adapter.setEmptyView(R.layout.layout_error_network_state);
                }
            }));

    }

    private void onLoadMoreGifts(RefreshLayout refreshLayout) {
        // TODO: 加载更多
    }

    public void onRefreshComplete() {

    }

    /**
     * Builds a vertical list over the gifts field and returns the adapter, which initData also
     * stores in the adapter field.
     */
    public GiftsListAdapter setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new GiftsListAdapter(R.layout.item_mine_gifts, gifts);
        // Binding the adapter to the recycler view lets the setEmptyView(layoutId) calls in
        // loadGifts inflate their layouts against it.
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    public void setupToolbar() {
        setTitleText("我的背包");

    }

    private void bindRefreshLayout(SmartRefreshLayout refreshLayout) {

        setupRefreshListener(refreshLayout);
    }

    /**
     * A single listener object handles both gestures.
     */
    private void setupRefreshListener(SmartRefreshLayout refreshLayout) {
        // onRefresh reloads the full list through loadGifts, and onLoadMore forwards to onLoadMoreGifts.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadGifts(refreshLayout);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                onLoadMoreGifts(refreshLayout);
            }
        });
    }
}
