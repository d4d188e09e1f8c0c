/*
 * Shows the user's messages in a list that pages through the API 10 records at a time, with
 * pull-to-refresh and load-more driven by a SmartRefreshLayout. initViews injects the API, builds
 * the adapter over msgList, installs the refresh listener and calls autoRefresh, which starts
 * loadFirstPage. The currentPage and totalPages fields are shared by loadFirstPage and
 * loadNextPage, and loadNextPage compares them to decide whether another request is needed. Each
 * outcome is passed to showLoadState, which ends the layout's animations, enables or disables
 * gestures and swaps in the empty or error view. Each request's Disposable is handed to
 * trackSubscription.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.minedom.MsgInfo;
import com.bradevex.mooken.network.response.entities.minedom.MsgInfoItem;
import com.bradevex.mooken.ui.me.adapter.MsgListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class MineMsgFragment extends BaseFragment {
    @Inject
    MookenApi mineMsgApi;

    @BindView(R.id.recy_mine_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_msg)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Adapter built by setupRecyclerView; every later data change goes through its setNewData or
     * addData.
     */
    MsgListAdapter msgAdapter;
    /**
     * Last page requested or reported by the server, starting at 1 after each first-page load.
     */
    int currentPage;
    /**
     * Page count from the latest successful non-empty response; loadNextPage stops once
     * currentPage equals it.
     */
    int totalPages;
    /**
     * Initial backing list handed to the adapter in setupRecyclerView; later pages replace or
     * extend the adapter's data rather than this field directly.
     */
    public ArrayList<MsgInfoItem>  msgList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_box;
    }

    @Override
    protected void initViews() {
        // Injection must run before autoRefresh below, because the refresh callback immediately
        // uses mineMsgApi.
        buildComponent().injectMineMsgFragment(this);
        msgAdapter=setupRecyclerView(mRecyclerView);
        setupRefresh(mRefreshLayout, msgAdapter);
        // Shows the refresh animation and fires onRefresh, so the first page loads without a user
        // gesture.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Resets paging to page 1 and replaces the adapter's whole data set, so a pull-to-refresh
     * discards every page loaded so far.
     */
    private void loadFirstPage(RefreshLayout refreshLayout, MsgListAdapter adapter){
        currentPage = 1;
        int limit = 10;
        // The local Disposable shadows the msgList field inside this method; it is only used to
        // register the subscription.
        Disposable msgList= (Disposable)mineMsgApi.listCustomerMessages(currentPage,limit)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<MsgInfo>>(getActivity()){
                    @Override
                    public void onSuccess(ResponseData<MsgInfo> datas) {
                        refreshLayout.finishRefresh();
                        // A null body or an empty record list both count as no data; totalPages
                        // then keeps its earlier value.
                        if(datas.data != null&&datas.data.getRecords().size()>0){
                            totalPages=datas.data.getPages();
                            adapter.setNewData(datas.data.getRecords());
                        }else{
                            // Clears stale rows before showLoadState(0, false, ...) disables
                            // load-more and shows the empty layout.
                            adapter.setNewData(new ArrayList<>());
                            showLoadState(0,false,refreshLayout,adapter);
                        }
                    }

                    @Override
                    public void onErrorDetail(Throwable e, int errCode, String errMsg) {
                        super.onErrorDetail(e, errCode, errMsg);
                        // Any request error goes to state -1, which disables load-more and shows
                        // the network-error layout.
                        showLoadState(-1,true,refreshLayout,adapter);
                    }
                });
        trackSubscription(msgList);
    }

    private void loadNextPage(RefreshLayout refreshLayout,MsgListAdapter adapter ){
        // With totalPages 3 and currentPage 3 no request is sent and the footer shows that nothing
        // more remains.
        if(currentPage == totalPages){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            // The page number is bumped before the request; on success it is overwritten by the
            // server's current page.
            currentPage++;
            int limit = 10;
            Disposable msgList= (Disposable)mineMsgApi.listCustomerMessages(currentPage,limit)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeWith(new ResponseObserver<ResponseData<MsgInfo>>(getActivity()){
                        @Override
                        public void onSuccess(ResponseData<MsgInfo> datas) {
                            refreshLayout.finishRefresh();
                            if(datas.data != null&&datas.data.getRecords().size()>0){
                                // Takes the page number from the response so paging follows what
                                // the server actually returned.
                                currentPage = datas.data.getCurrent();
                                totalPages=datas.data.getPages();
                                // If this page was the last, load-more ends with no-more-data;
                                // otherwise showLoadState(1, true, ...) just stops the load-more
                                // animation.
                                if(currentPage == totalPages){
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }else{
                                    showLoadState(1,true,mRefreshLayout, adapter);
                                }
                                // Appends after the rows already shown, unlike loadFirstPage which
                                // replaces them.
                                adapter.addData(datas.data.getRecords());
                            }else{
                                // An empty page is handled like an empty first load: load-more is
                                // disabled and the empty layout is shown.
                                showLoadState(0,false,refreshLayout,adapter);
                            }
                        }

                        @Override
                        public void onErrorDetail(Throwable e, int errCode, String errMsg) {
                            super.onErrorDetail(e, errCode, errMsg);
                            showLoadState(-1,true,refreshLayout,adapter);
                        }
                    });
            trackSubscription(msgList);
        }
    }

    /**
     * Uses msgList as the adapter's starting data and returns the adapter, which initViews stores
     * in msgAdapter.
     */
    public MsgListAdapter setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        msgAdapter = new MsgListAdapter(R.layout.item_mine_msg,msgList);
        // Binding gives the adapter the RecyclerView it needs when showLoadState later sets empty
        // views by layout id.
        msgAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(msgAdapter);

        return msgAdapter;
    }

    /**
     * Only delegates to setRefreshListener.
     */
    private void setupRefresh(SmartRefreshLayout mRefreshLayout, MsgListAdapter adapter) {
        setRefreshListener(mRefreshLayout, adapter);
    }



    /**
     * onRefresh restarts from page one, and onLoadMore fetches the page after currentPage.
     */
    private void setRefreshListener(SmartRefreshLayout layout, MsgListAdapter adapter){
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage(refreshLayout, adapter );
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage(refreshLayout, adapter);
            }
        });
    }
    /**
     * state picks the case (0 no data, 1 next page loaded, -1 request error) and isNeedLoadMore
     * picks between a light and a full finish; the adapter receives the empty or error layout.
     */
    public void showLoadState(int state, boolean isNeedLoadMore,RefreshLayout refreshLayout, BaseQuickAdapter adapter){
        switch (state){
            case 0://没有数据了 不能加载更多 显示空视图
                // With true only the refresh animation stops; with false both animations stop,
                // load-more is marked finished and disabled while pull-to-refresh stays on.
                if (isNeedLoadMore){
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
            case 1://加载下一页成功
                // In this fragment state 1 is only passed with true, so only the load-more
                // animation is stopped here.
                if (isNeedLoadMore){
                    refreshLayout.finishLoadMore();
                }else{
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(false);
                }
                break;
            case -1://请求错误 显示空视图
                // Load-more is turned off and refresh left on, so a pull-to-refresh is the only
                // way to request data again.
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
