/*
 * Shows the user's guessing history as a paged list with pull-to-refresh and load-more. initViews
 * maps the "extra_data" argument to a day window, injects the data source and attaches the adapter
 * to the shared items list. It then calls autoRefresh, which goes through onRefresh for the first
 * load. Refresh resets to page 1 and clears the rows, while load-more advances the page until
 * totalPages is reached; both paths call loadHistory. Its observer appends the records, adopts the
 * server's page numbers and calls finishRefresh, which closes the refresh or load-more indicator
 * depending on the current page.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MineGuessHistory;
import com.bradevex.mooken.network.response.entities.MineGuessHistoryV2Item;
import com.bradevex.mooken.ui.account.data.AccountDataSource;
import com.bradevex.mooken.ui.me.adapter.MineGuessHistoryAdapter;
import com.bradevex.mooken.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class MineGuessFragment extends BaseFragment {

  @BindView(R.id.recy_mine_play)
  RecyclerView recyMinePlay;
  @BindView(R.id.srf_mine_play)
  SmartRefreshLayout srf_mine_play;
  /**
   * The list backing the adapter; it is changed in place, grown by each successful load and
   * emptied by each refresh.
   */
  ArrayList<MultiItemEntity> items = new ArrayList<>();
  @Inject
  AccountDataSource guessService;
  MineGuessHistoryAdapter adapter;
  // 分页
  int page = 1;
  // 默认一页20条
  int pageSize = 20;
  /**
   * This large starting value keeps load-more from stopping before the first response has reported
   * the real page count.
   */
  int totalPages = 99999;
  // 是否为上拉加载
  private boolean loading = false;
  private int extraType;
  private int days = 7;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mine_guess;
  }

  @Override
  protected void initViews() {
    // 获取不同种类的竞猜信息
    extraType = (int) getArguments().getInt("extra_data");
    // Argument 0 gives a window of 0 days, 1 gives 7 and 2 gives 30; any other value keeps the
    // default of 7.
    switch (extraType) {
      case 0:
        days = 0;
        break;
      case 1:
        days = 7;
        break;
      case 2:
        days = 30;
        break;
    }

    // Injection has to run before autoRefresh below, because the first load reads guessService.
    buildComponent().injectMineGuessFragment(this);
    recyMinePlay.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyMinePlay.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    adapter = new MineGuessHistoryAdapter(items);
    recyMinePlay.setAdapter(adapter);
    // Binding the adapter to this RecyclerView lets the later setEmptyView calls inflate their
    // layout ids into the list.
    adapter.bindToRecyclerView(recyMinePlay);
    initRefresh();
    // autoRefresh fires onRefresh, which performs the first request; no load happens before this
    // call.
    srf_mine_play.autoRefresh();
  }

  public void initRefresh() {
    srf_mine_play.setEnableAutoLoadMore(true);
    srf_mine_play.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshApi) {

        loading = true;
        // For example, after a response that reports current 3 and pages 3, page 3 >= 3, so the
        // indicator closes with no request.
        if (page >= totalPages) {
          refreshApi.finishLoadMore();
          refreshApi.setNoMoreData(true);
        } else {
          // The page advances before the request; the failure handlers step it back.
          page++;
          loadHistory(days, page, pageSize);
        }
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshApi) {
        loading = false;
        page = 1;
        // Rows are cleared and the adapter notified before the request, so old rows disappear at
        // once; page 1 also makes finishRefresh close the refresh indicator.
        items.clear();
        adapter.notifyDataSetChanged();
        loadHistory(days, page, pageSize);
      }
    });
  }


  public void loadHistory(int days, int page, int pageSize) {
    trackSubscription(guessService.getGuessHistory(page, pageSize)
        .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseObserver<ResponseData<MineGuessHistory>>(getActivity()) {
          @Override
          public void onSuccess(ResponseData<MineGuessHistory> data) {
            finishRefresh();
            MineGuessHistory history = data.data;
            // On an empty or missing records list, page and totalPages keep their values and only
            // the empty layout is set.
            if (history.getRecords() != null && history.getRecords().size() > 0) {
              // The server's current page replaces the local counter, and its page count bounds
              // later load-more calls.
              MineGuessFragment.this.page = data.data.getCurrent();
              totalPages = data.data.getPages();

              ArrayList<MultiItemEntity> itemEntities = new ArrayList<>();
              for (MineGuessHistoryV2Item dataItem : history.getRecords()) {
                if (dataItem != null) {
                  itemEntities.add(dataItem);
                }
              }
              items.addAll(itemEntities);
              // items already contains every row, including the earlier pages, so passing it again
              // shows the full list.
              adapter.setNewData(items);
            } else {
              // 展示空数据列表
              adapter.setEmptyView(R.layout.layout_empty);
            }
          }

          @Override
          public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            finishRefresh();
            // The parameter page is the page that was requested. If the field still equals it,
            // load-more moved it forward, so it steps back: a failed request for page 2 returns
            // the field to 1, and the next load-more asks for 2 again. finishRefresh runs first
            // and still sees 2, so it closes the load-more indicator.
            if (page > 1 && MineGuessFragment.this.page == page) {
              MineGuessFragment.this.page = page - 1;
            }
            adapter.setEmptyView(R.layout.layout_error_network_state);
            ToastUtils.showToast(getActivity(), msg);
          }


          @Override
          public void onSucceedWithoutData(ResponseData<MineGuessHistory> data, int code, String msg) {
            super.onSucceedWithoutData(data, code, msg);
            // A success with no data only closes the indicator and leaves the rows and page
            // counters as they were.
            finishRefresh();
          }

          @Override
          public void onErrorDetail(Throwable error, int code, String msg) {
            super.onErrorDetail(error, code, msg);
            finishRefresh();
            if (page > 1 && MineGuessFragment.this.page == page) {
              MineGuessFragment.this.page = page - 1;
            }
            adapter.setEmptyView(R.layout.layout_error_network_state);
          }
        }));
  }

  public void finishRefresh() {
    // A page above 1 means a load-more was in flight. Otherwise the refresh indicator closes and
    // setNoMoreData(false) re-enables loading more after a refresh.
    if (page > 1) {
      srf_mine_play.finishLoadMore();
    } else {
      srf_mine_play.finishRefresh();
      srf_mine_play.setNoMoreData(false);
    }

  }

}
