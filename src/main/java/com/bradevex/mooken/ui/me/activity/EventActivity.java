/*
 * Screen listing events from the server in a pull-to-refresh list and routing taps on them.
 * afterInit starts an automatic refresh, which fires the listener set in initData, which calls
 * loadEvents; every manual pull runs the same path. loadEvents replaces the adapter data on
 * success or shows an empty or error layout otherwise, ending the refresh indicator in each case.
 * A tapped event with status 0 opens as a web page, and one with status 1 runs an in-app action
 * named by its url field.
 */
package com.bradevex.mooken.ui.me.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.EventInfo;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.me.adapter.EventAdapter;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

//活动页
public class EventActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recy_event)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_event)
    SmartRefreshLayout refreshLayout;
    @Inject
    MookenApi apiService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event;
    }

    @Override
    protected void initData() {
        // Injection comes first so apiService is set before any load can be triggered.
        buildComponent().inject(this);
        setTitleRes(R.string.activity_good);
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.applyStatusBarStyle(this);
        adapter = new EventAdapter(R.layout.item_event_content);
        mRecyclerView.setAdapter(adapter);
        // bindToRecyclerView gives the adapter its RecyclerView, which setEmptyView with a layout
        // id uses as the parent when inflating.
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
        // Only pull-to-refresh is used; loading more at the end of the list is switched off.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout1 -> {
            loadEvents();
        });
    }

    private EventAdapter adapter;

    private void loadEvents() {
        Disposable rsp = apiService.listActivities()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<List<EventInfo>>>(EventActivity.this) {
                    @Override
                    public void onSuccess(ResponseData<List<EventInfo>> listResponseData) {
                        // The refresh indicator is finished in both callbacks so it stops after
                        // every response.
                        refreshLayout.finishRefresh();
                        List<EventInfo> lists = listResponseData.data;
                        // A null or empty list clears the old rows and shows the empty layout
                        // instead of leaving stale events.
                        if (lists != null && !lists.isEmpty()) {
                            adapter.setNewData(lists);
                        } else {
                            adapter.setNewData(null);
                            adapter.setEmptyView(R.layout.layout_empty);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        refreshLayout.finishRefresh();
                        adapter.setNewData(null);
                        // On failure the old rows are cleared as well and the error layout is
                        // shown.
                        adapter.setEmptyView(R.layout.layout_error);
                    }
                });
        // The disposable goes to trackSubscription rather than being kept in this class.
        trackSubscription(rsp);
    }

    @Override
    protected void afterInit() {
        // Fires the refresh listener, so the first load runs the same path as a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid taps are ignored so one event does not open twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        EventInfo eventInfo = (EventInfo) adapter.getItem(position);
        if (eventInfo != null) {
            // Status 0 opens the event url in the web view in "big_wheel" mode, status 1 treats
            // url as an action code, and any other status does nothing.
            int status = (int) eventInfo.activeStatus;
            String urlT = eventInfo.url;
            if (status == 0) {
                ShareEntity entity = new ShareEntity();
                entity.title = eventInfo.title;
                entity.url = eventInfo.url;
                entity.title = eventInfo.title;
                entity.id = String.valueOf(eventInfo.id);
                WebViewX5Activity.startWithMode(EventActivity.this, entity, "big_wheel");
            } else if (status == 1) {
                handleAction(urlT);
            }
        }
    }

    /**
     * Maps an action code to a screen: "CZ01" opens recharge, and any other code leaves the intent
     * without a component.
     */
    private void handleAction(String urlT) {
        Intent intent = new Intent();
        switch (urlT) {
            case "CZ01":
                //充值
                intent = new Intent(this, MBRechargeActivity.class);
                break;
            default:
                break;
        }
        // an intent without a target would make startActivity fail
        if (intent.getComponent() != null) {
            startActivity(intent);
        }
    }

    /**
     * Requests the award of the task with the given id; the success callback does nothing with the
     * response.
     */
    private void receiveReward(int id) {
        Disposable rsp = apiService.receiveActivityTaskAward(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData>(this) {
                    @Override
                    public void onSuccess(ResponseData responseData) {

                    }
                });
        trackSubscription(rsp);
    }
}
