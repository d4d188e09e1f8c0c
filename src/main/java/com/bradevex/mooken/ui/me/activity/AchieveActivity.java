/*
 * Shows the user's achievements as a three-column grid of tasks that the presenter loads page by
 * page, with pull-to-refresh and load-more coming from the refresh layout. Refresh and load-more
 * share one parameter map and the page and loadingMore fields. The presenter answers through
 * showTaskList or showEmpty, which read loadingMore to replace or append rows and to close the
 * matching refresh state. Tapping a child view of a task with status 1 starts that task. When the
 * update carries awards, a reused dialog lists them and the list reloads.
 */
package com.bradevex.mooken.ui.me.activity;

import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.network.response.entities.TaskAward;
import com.bradevex.mooken.network.response.entities.TaskEventList;
import com.bradevex.mooken.network.response.entities.TaskInfo;
import com.bradevex.mooken.network.response.entities.TaskList;
import com.bradevex.mooken.ui.me.adapter.AchieveAdapter;
import com.bradevex.mooken.ui.me.adapter.AchieveDialogAdapter;
import com.bradevex.mooken.ui.me.contract.TaskContract;
import com.bradevex.mooken.ui.me.presenter.TaskPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的成就
 */
public class AchieveActivity extends IViewActivity<TaskPresenter> implements BaseQuickAdapter.OnItemChildClickListener, TaskContract.TaskView {


    @BindView(R.id.refresh_achieve)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recy_achieve)
    RecyclerView recyclerView;

    /**
     * Grid adapter holding the TaskInfo records; showTaskList either replaces its data or appends
     * to it.
     */
    private AchieveAdapter adapter;
    /**
     * One-based page last requested; reset to 1 on refresh and resynced from the server's current
     * page in each response.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending and false after a refresh. It decides whether
     * results replace or extend the list and which finish call the refresh layout gets.
     */
    private boolean loadingMore;
    /**
     * Created the first time awards are shown and reused on later calls.
     */
    private AlertDialog awardDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achieve;
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {

        setTitleText("我的成就");

        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new AchieveAdapter(R.layout.item_achieve);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Both listener callbacks capture this map, so the type and rows put in by a refresh stay
        // for later load-more calls, which only overwrite page.
        ArrayMap<String, String> params = new ArrayMap<>();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and showTaskList later overwrites it
                // with the page the server reports.
                page++;
                loadingMore = true;
                params.put("page", String.valueOf(page));
                getPresenter().loadTaskList(params);
            }

            // 下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadingMore = false;
                page = 1;
                params.put("type","2");
                params.put("page", String.valueOf(page));
                params.put("rows", "20");
                getPresenter().loadTaskList(params);
            }
        });
    }

    @Override
    protected void afterInit() {
        // Fires onRefresh, which sets type, rows and page 1 before the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showTaskList(TaskList result) {
        // Example: with current 3 and pages 3, finishRefresh gets true and load-more ends with no
        // more data; with current 2 it gets false.
        page = result.current;
        finishRefresh(page == result.pages);
        if (!loadingMore) {
            adapter.setNewData(result.records);
        } else {
            adapter.addData(result.records);
        }
    }

    @Override
    public void showEmpty() {
        // No records means nothing more to load. The empty view is set only for a refresh, so an
        // empty later page keeps the rows already shown.
        finishRefresh(true);
        if (!loadingMore) {
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }

    @Override
    public void onTaskUpdated(int position, TaskInfo info) {
        // Only a non-empty award list opens the dialog and reloads the list; any other update is
        // ignored here.
        if (info.taskAward != null &&!info.taskAward.isEmpty()){
            showRewardDialog(info.taskAward);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showTaskGroups(List<MultiItemEntity> datas) {

    }

    @Override
    public void showTaskEvents(TaskEventList list) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskInfo taskInfo = (TaskInfo) adapter.getItem(position);
        // Only tasks with status 1 react, and the loading indicator is shown before the presenter
        // call.
        if(taskInfo != null && taskInfo.status == 1){
            showLoading();
            getPresenter().startTask(taskInfo,position);
        }
    }

    /**
     * 显示领取奖励视图
     * */
    public void showRewardDialog(List<TaskAward> awards) {
        // The dialog is built once and reused on later calls. Its layout and adapter are set from
        // the awards passed on each call.
        if( awardDialog == null){
            awardDialog = new AlertDialog.Builder(this,R.style.transparentDialog).create();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_achieve_reword,null);
            awardDialog.setView(view);
            awardDialog.setCanceledOnTouchOutside(false);
            Point screenSize = new Point();
            getWindowManager().getDefaultDisplay().getSize(screenSize);
            WindowManager.LayoutParams lp = awardDialog.getWindow().getAttributes();
            // The width is 90% of the screen width, e.g. a 1080-pixel screen gives 972.
            lp.width =  (int)(screenSize.x * 0.9F);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            awardDialog.getWindow().setAttributes(lp);


            TextView btnConfirm = view.findViewById(R.id.tv_achieve_dialog_confirm);

            btnConfirm.setOnClickListener(v -> {
                awardDialog.dismiss();
            });
        }
        awardDialog.show();

        // Looked up after show() so the dialog's content views exist. The grid and its adapter are
        // rebuilt on every call from the awards passed in.
        RecyclerView recyclerView = awardDialog.findViewById(R.id.recy_achieve_obtain);

        int span = 3;
        // Fewer than three awards use two columns, e.g. two awards fill one row of two; three or
        // more use three columns.
        if(awards.size() < 3){
            span = 2;
        }

        recyclerView.setLayoutManager(new GridLayoutManager(this,span));

        AchieveDialogAdapter awardAdapter = new AchieveDialogAdapter(R.layout.item_achieve_dialog,awards);

        recyclerView.setAdapter(awardAdapter);
    }

    /**
     * Closes whichever state the current request opened. Load-more ends with or without further
     * data according to isTheLast, while a refresh simply ends.
     */
    private void finishRefresh(boolean isTheLast) {
        if (loadingMore) {
            if (isTheLast)
                refreshLayout.finishLoadMoreWithNoMoreData();
            else refreshLayout.finishLoadMore();
        } else refreshLayout.finishRefresh();
    }
}
