/*
 * Shows one type of mail, chosen by the "extra_data" argument, as a list loaded ten items per page
 * with pull-to-refresh and load-more. initViews injects the API and builds the adapter, then wires
 * the refresh layout so that refresh calls loadFirstPage and load-more calls loadNextPage, and
 * finally starts an autoRefresh. finishLoad is shared by both loaders: state 1 is a load-more that
 * succeeded, 0 is an empty result and -1 is a failure. Each state sets the indicators, the enable
 * flags and the empty view. A refresh also runs whenever setUserVisibleHint is called after the
 * views exist, and when a "MAIL_REFRESH" string arrives on the EventBus, which is registered from
 * onCreate until onDestroy.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.MailInfo;
import com.bradevex.mooken.network.response.entities.MailInfoItem;
import com.bradevex.mooken.ui.me.adapter.MailListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心:邮箱
 */
public class MineMailFragment extends BaseFragment {

  @BindView(R.id.recy_mine_mailbox)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_mailbox)
  SmartRefreshLayout mRefreshLayout;
  /**
   * page and totalPages both start at 0; totalPages is set by a first page that returns records
   * and then updated by each load-more page that returns records.
   */
  int page, totalPages, mailType;
  MailListAdapter adapter;

  @Inject
  MookenApi mailService;
  public ArrayList<MailInfoItem> items = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mail_box;
  }

  @Override
  protected void initViews() {
    buildComponent().injectMineMailFragment(this);

    // mailType is sent as the third argument of every listMails request, so each fragment instance
    // lists only one type.
    mailType = getArguments().getInt("extra_data");

    // setupRecycler also assigns the adapter field, so the listener, the loaders and the field all
    // use the same adapter.
    adapter = setupRecycler(mRecyclerView);
    bindRefresh(mRefreshLayout, adapter);

    mRefreshLayout.autoRefresh();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // setUserVisibleHint can be called before initViews has bound the views, so the null check
    // skips that case. It is called when the fragment is hidden as well as shown, and each call
    // with views bound starts a refresh.
    if (mRefreshLayout != null) {
      mRefreshLayout.autoRefresh();
    }
  }

  /**
   * 加载第一页
   */
  private void loadFirstPage(RefreshLayout refreshApi, MailListAdapter adapter) {
    // Resetting to page 1 before the request means loadNextPage continues from page 2 after any
    // refresh.
    page = 1;
    trackSubscription(mailService
            .listMails(page, 10, mailType)
            .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseObserver<ResponseData<MailInfo>>(getActivity()) {
          @Override
          public void onSuccess(ResponseData<MailInfo> data) {
            refreshApi.finishRefresh();
            // An empty or missing first page clears the rows and goes to state 0 without keeping
            // state, which shows the empty layout.
            if (data.data !=null && data.data.getRecords().size() > 0) {
              totalPages = data.data.getPages();
              // The first page replaces whatever rows the adapter showed before.
              adapter.setNewData(data.data.getRecords());
            } else {
              adapter.setNewData(null);
              finishLoad(0, false, refreshApi, adapter);
            }
          }

          @Override
          public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            // Both failure paths pass state -1, which shows the network error layout and disables
            // load-more.
            finishLoad(-1, true, refreshApi, adapter);
          }
          @Override
          public void onErrorDetail(Throwable error, int code, String msg) {
            super.onErrorDetail(error, code, msg);
            finishLoad(-1, true, refreshApi, adapter);
            return;
          }
        }));
  }

  /**
   * 加载下一页
   */
  private void loadNextPage(RefreshLayout refreshApi, MailListAdapter adapter) {
    // Only an exact match stops here: with totalPages 3 and page 3, no request is sent. While
    // totalPages is still 0, page is at least 1, so the request goes ahead.
    if (page == totalPages) {
      refreshApi.finishLoadMoreWithNoMoreData();
      return;
    }

    // The page advances before the request is sent.
    page++;
    trackSubscription(mailService
            .listMails(page, 10, mailType)
            .compose(RxSchedulers.applySchedulers())
        .subscribeWith(new ResponseObserver<ResponseData<MailInfo>>(getActivity()) {
          @Override
          public void onSuccess(ResponseData<MailInfo> data) {
            if (data.data !=null && data.data.getRecords().size() > 0) {
              // The server's current page and page count replace the local values before deciding
              // whether more pages remain.
              page= data.data.getCurrent();
              totalPages = data.data.getPages();
              // For example, current 3 with pages 3 closes the indicator and marks no more data;
              // current 2 with pages 3 goes to state 1 with keepState, which only closes the
              // load-more indicator.
              if (page >= totalPages) {
                refreshApi.finishLoadMore();
                refreshApi.setNoMoreData(true);
              } else {
                finishLoad(1, true, mRefreshLayout, adapter);
              }
              // New records are appended after the existing rows instead of replacing them.
              adapter.addData(data.data.getRecords());
            } else {
              // An empty page is treated as the end of the list: both indicators close and
              // load-more is disabled until the next refresh.
              finishLoad(0, false, refreshApi, adapter);
            }
          }
          @Override
          public void onErrorDetail(Throwable error,int code, String msg) {
            super.onErrorDetail(error, code,msg);
            finishLoad(-1, true, refreshApi, adapter);
            return;
          }
        }));
  }

  /**
   * 绑定列表
   */
  public MailListAdapter setupRecycler(RecyclerView recyclerView) {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The adapter is built over the items field, and each row is inflated from item_mine_mail.
    adapter = new MailListAdapter(R.layout.item_mine_mail,items);

    // Binding to the RecyclerView lets the later setEmptyView(layout id) calls in finishLoad
    // inflate into this list.
    adapter.bindToRecyclerView(recyclerView);
    recyclerView.setAdapter(adapter);

    return adapter;
  }

  /**
   * 上拉加载，下拉刷新
   */
  private void bindRefresh(SmartRefreshLayout layout, MailListAdapter adapter) {
    setupRefreshListener(layout, adapter);
  }

  /**
   * 刷新状态监听
   */
  private void setupRefreshListener(SmartRefreshLayout layout, MailListAdapter adapter) {
    layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshApi) {
        loadFirstPage(refreshApi, adapter);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshApi) {
        loadNextPage(refreshApi, adapter);
      }
    });
  }

  /**
   * 加载完成
   */
  public void finishLoad(int state, boolean keepState, RefreshLayout refreshApi, BaseQuickAdapter adapter) {
    // Any state other than 1, 0 or -1 does nothing, which would leave an open indicator spinning.
    switch (state) {
      case 1:
        // With keepState, load-more simply ends. Without it, the list is also marked complete and
        // pull-to-refresh is turned off.
        if (keepState) {
          refreshApi.finishLoadMore();
        } else {
          refreshApi.finishLoadMore();
          refreshApi.finishLoadMoreWithNoMoreData();
          refreshApi.setEnableRefresh(false);
        }
        break;
      case -1:
        // On failure, both indicators close, pull-to-refresh stays enabled so the user can retry,
        // load-more is disabled, and the adapter shows the network error layout.
        refreshApi.finishRefresh();
        refreshApi.finishLoadMoreWithNoMoreData();
        refreshApi.setEnableRefresh(true);
        refreshApi.setEnableLoadMore(false);
        adapter.setEmptyView(R.layout.layout_error_network_state);
        break;
      case 0:
        // With keepState, only the refresh indicator closes and the enable flags and empty view
        // stay as they are.
        if (keepState) {
          refreshApi.finishRefresh();
        } else {
          refreshApi.finishLoadMore();
          refreshApi.finishRefresh();
          refreshApi.finishLoadMoreWithNoMoreData();
          refreshApi.setEnableRefresh(true);
          refreshApi.setEnableLoadMore(false);
          adapter.setEmptyView(R.layout.layout_empty);
        }
        break;
    }
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration here is paired with the unregister in onDestroy; events posted outside that
    // span are not delivered to this fragment.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // 解除注册
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onEvent(String event) {
    // The handler receives every String posted on the default bus, but only "MAIL_REFRESH" acts.
    // The reply it posts is a different string, so it does not re-enter this branch.
    if (event.equals("MAIL_REFRESH")){
      mRefreshLayout.autoRefresh();
      Log.d("MineMailFragment", "Get refresh mail and message event from WebviewX5Activity.");
      EventBus.getDefault().post("refresh_mail_message_event");
    }
  }
}
