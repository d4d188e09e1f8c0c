/*
 * Shows a single-page list of H5 games from apiService.listH5Games, reloaded each time the user
 * pulls to refresh; load-more is turned off. apiService is injected inside initData, before the
 * refresh listener is set and before autoRefresh starts the first load. A null list, an empty list
 * and a failed call all show the empty layout, while a non-empty list replaces the adapter's data.
 */
package com.bradevex.mooken.ui.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.H5GameInfo;
import com.bradevex.mooken.ui.guess.adapter.GuessGameAdapter;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class GuessGameActivity extends BaseActivity {

    @BindView(R.id.recy_guess)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_guess)
    SmartRefreshLayout refreshLayout;

    @Inject
    MookenApi apiService;

    private GuessGameAdapter gameAdapter;


    public static GuessGameActivity newInstance() {
        GuessGameActivity fragment = new GuessGameActivity();
        return  fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess_game;
    }
    /**
     * The title travels in the "extra_data" extra and becomes the toolbar title in initData.
     */
    public static void start(Context context,  String title){
        Intent intent = new Intent(context, GuessGameActivity.class);
        intent.putExtra("extra_data",title);
        context.startActivity(intent);

    }
    @Override
    protected void initData() {
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.setStatusBar(this);

        // This must come before autoRefresh, because the refresh listener calls apiService.
        buildComponent().inject(this);
        setTitleText(getIntent().getStringExtra("extra_data"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = new GuessGameAdapter(R.layout.item_guess_game);
        // Binding gives the adapter its RecyclerView, which setEmptyView(layout id) needs in order
        // to inflate the empty layout.
        gameAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(gameAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            loadGameList();
        });
        refreshLayout.autoRefresh();
    }

    private void loadGameList() {
        trackSubscription(apiService.listH5Games().compose(RxSchedulers.applySchedulers()).
                subscribeWith(new ResponseObserver<ResponseData<List<H5GameInfo>>>(this) {

                    @Override
                    public void onSuccess(ResponseData<List<H5GameInfo>> data) {
                        // The refresh indicator is stopped first, so it ends on both the empty and
                        // the non-empty path.
                        refreshLayout.finishRefresh();
                        if (data.data == null || data.data.isEmpty()) {
                            gameAdapter.setEmptyView(R.layout.layout_empty);
                        } else {
                            gameAdapter.setNewData(data.data);
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String message) {
                        // The observer's default failure handling runs before the indicator stops
                        // and the empty view is set.
                        super.onFailure(responseCode, message);
                        refreshLayout.finishRefresh();
                        gameAdapter.setEmptyView(R.layout.layout_empty);
                    }
                }));
    }
}
