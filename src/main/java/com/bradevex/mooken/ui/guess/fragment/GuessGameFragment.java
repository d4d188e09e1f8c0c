/*
 * Lists H5 games from MookenApi in a pull-to-refresh RecyclerView. initViews injects apiService,
 * sets up the adapter and a refresh listener, then calls autoRefresh, which fires loadGameList.
 * The response observer ends the refresh and either replaces the adapter rows or shows the empty
 * layout, and each request's Disposable goes to trackSubscription.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.H5GameInfo;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.guess.adapter.GuessGameAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class GuessGameFragment extends BaseFragment {
    @Inject
    MookenApi apiService;
    @BindView(R.id.recy_guess)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_guess)
    SmartRefreshLayout refreshLayout;

    public static GuessGameFragment newInstance() {
        return new GuessGameFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_game;
    }

    private GuessGameAdapter adapter;
    @Override
    protected void initViews() {
        // Injection must come before autoRefresh below, because loadGameList dereferences
        // apiService.
        buildComponent().injectGuessGameFragment(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GuessGameAdapter(R.layout.item_guess_game);
        // Binding the adapter to the RecyclerView lets setEmptyView later attach the empty layout
        // to it.
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        // Only pull-down refresh is offered, so the whole list arrives in one request with no
        // paging.
        refreshLayout.setEnableLoadMore(false);
        // The cast picks the refresh listener overload
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            loadGameList();
        });

        // autoRefresh fires the listener above, so the first load needs no user gesture.
        refreshLayout.autoRefresh();
    }

    private void loadGameList() {
        Disposable subscription2 = (Disposable) apiService.listH5Games()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<List<H5GameInfo>>>(getActivity()) {
                    @Override
                    public void onSuccess(ResponseData<List<H5GameInfo>> elementInfoResponseData) {
                        refreshLayout.finishRefresh();
                        List<H5GameInfo> data = elementInfoResponseData.data;
                        // On null or empty data, setNewData is not called, so rows from an earlier
                        // refresh stay in the adapter.
                        if (data != null && !data.isEmpty()) {
                            adapter.setNewData(data);
                        } else {
                            adapter.setEmptyView(R.layout.layout_empty);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The base handling of the code and message runs first. finishRefresh
                        // follows so the refresh header does not stay open after an error.
                        super.onFailure(code, message);
                        refreshLayout.finishRefresh();
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                });
        // Each refresh passes its own Disposable to trackSubscription.
        trackSubscription(subscription2);
    }
}
