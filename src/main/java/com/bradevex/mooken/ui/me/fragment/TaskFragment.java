/*
 * Shows a paged task list with pull-to-refresh and load-more, sending requests through
 * TaskPresenter and getting results back through the TaskContract.TaskView callbacks. A refresh
 * resets paging and calls loadTaskEvents, while load more bumps the page and calls loadTaskList.
 * The loadingMore flag set in the listener tells showTaskList, showEmpty and finishRefresh whether
 * to replace or append rows and which indicator to stop. Tapping a task starts it for a signed-in
 * user, and an update carrying awards shows them in a grid dialog before the list reloads.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.network.response.entities.TaskAward;
import com.bradevex.mooken.network.response.entities.TaskEventList;
import com.bradevex.mooken.network.response.entities.TaskInfo;
import com.bradevex.mooken.network.response.entities.TaskList;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.me.adapter.AchieveDialogAdapter;
import com.bradevex.mooken.ui.me.adapter.TaskAdapter;
import com.bradevex.mooken.ui.me.contract.TaskContract;
import com.bradevex.mooken.ui.me.presenter.TaskPresenter;
import com.bradevex.mooken.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表
 */

public class TaskFragment extends MvpFragment<TaskPresenter> implements BaseQuickAdapter.OnItemChildClickListener, TaskContract.TaskView {

    @BindView(R.id.recy_task)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_task)
    SmartRefreshLayout refreshLayout;

    private TaskAdapter taskAdapter;
    /**
     * Holds the rows from showTaskList; on refresh the adapter gets a separate copy, so this list
     * and the adapter's data are kept in step by hand.
     */
    private List<MultiItemEntity> taskList;
    /**
     * Set by the listener before each request and never reset on a response, so it still says
     * whether the last request was an extra page when showEmpty or showTaskList arrive.
     */
    private boolean loadingMore;
    /**
     * Page of the last request; showTaskList overwrites it with the page the server reports.
     */
    private int currentPage;
    /**
     * One map reused for every request. onLoadMore only rewrites page, so it relies on onRefresh having already set
     * type and rows.
     */
    private ArrayMap<String, String> queryParams;
    /**
     * Built lazily by showAwardDialog and reused; onTaskUpdated nulls it so new awards get a fresh
     * dialog.
     */
    private AlertDialog awardDialog;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initInjection() {
        buildComponent().injectTaskFragment(this);
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        taskAdapter = new TaskAdapter();
        taskAdapter.bindToRecyclerView(recyclerView);
        taskAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(taskAdapter);
        // onLoadMore asks for the next page. onRefresh resets to page 1 with 20 rows of type 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request and later replaced by list.current in
                // showTaskList.
                currentPage = currentPage + 1;
                loadingMore = true;
                queryParams.put("page", String.valueOf(currentPage));
                getPresenter().loadTaskList(queryParams);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadingMore = false;
                currentPage = 1;
                queryParams.put("type", "1");
                queryParams.put("page", String.valueOf(currentPage));
                queryParams.put("rows", "20");
                getPresenter().loadTaskEvents(queryParams);
            }
        });
    }

    @Override
    protected void initData() {
        taskList = new ArrayList<>();
        // queryParams must exist before autoRefresh below, because the refresh listener writes
        // into it.
        queryParams = new ArrayMap<>();
        refreshLayout.autoRefresh();
    }

    @Override
    public void showTaskList(TaskList list) {
        // Example: current 2 of 3 pages gives noMoreData false and finishLoadMore; current 3 of 3
        // gives true and finishLoadMoreWithNoMoreData during load more. During a refresh only
        // finishRefresh runs either way.
        currentPage = list.current;
        finishRefresh(currentPage >= list.pages);
        if (!loadingMore) {
            taskList.clear();
            taskList.addAll(list.records);
            // Passing a copy keeps taskList and the adapter's list as separate objects.
            taskAdapter.setNewData(new ArrayList<>(taskList));
        } else {
            taskAdapter.addData(list.records);
            taskList.addAll(list.records);
            taskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTaskEvents(TaskEventList taskEventList) {
    }

    @Override
    public void showEmpty() {
        // In a refresh this only stops the refresh indicator; during load more it marks no more
        // data. The empty view is set only for a refresh, so an empty extra page keeps the rows
        // already shown.
        finishRefresh(true);
        if (!loadingMore) taskAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void onTaskUpdated(int position, TaskInfo taskInfo) {
        if (taskInfo.taskAward != null && !taskInfo.taskAward.isEmpty()) {
            // Clearing the cached dialog makes showAwardDialog build a new one around these
            // awards, since an existing dialog keeps the list it was built with.
            awardDialog = null;
            showAwardDialog(taskInfo.taskAward);
        }
        // Triggers onRefresh, which reloads from page 1 so the updated task shows.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showTaskGroups(List<MultiItemEntity> groups) {
        // finishRefresh(false) never reports no more data; the groups replace the adapter rows
        // while taskList is left unchanged.
        finishRefresh(false);
        taskAdapter.setNewData(groups);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskInfo taskInfo = null;
        // View type 0 carries its TaskInfo in the clicked view's tag, type 1 is the TaskInfo item
        // itself; any other type leaves taskInfo null and the click does nothing.
        switch (adapter.getItemViewType(position)) {
            case 0:
                taskInfo = (TaskInfo) view.getTag();
                break;
            case 1:
                taskInfo = (TaskInfo) adapter.getItem(position);
                break;
        }
        if (taskInfo != null) {
            // Guests get a one-button prompt whose action opens LoginActivity; signed-in users
            // only start tasks whose status is 1, with a loading indicator shown before the
            // presenter call.
            if (App.getAppContext().isGuest(getActivity(), false)) {
                DialogUtils.showSingleButtonDialog(getActivity(), "提示", "您当前属于未登录状态，无法前去赚钱", v -> getActivity().startActivity(new Intent(getActivity(), LoginActivity.class)), "立即登录");
            } else if (1 == taskInfo.status) {
                showLoading();
                getPresenter().startTask(taskInfo, position);
            }
        }
    }

    private void showAwardDialog(List<TaskAward> awards) {
        // Only a null dialog is rebuilt, so awards passed while a dialog already exists are not
        // shown.
        if (awardDialog == null) {
            awardDialog = new AlertDialog.Builder(getActivity(), R.style.transparentDialog).create();
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_achieve_reword, null);
            awardDialog.setView(view);
            // Outside taps don't close it; only the confirm button dismisses.
            awardDialog.setCanceledOnTouchOutside(false);
            Point size = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(size);
            WindowManager.LayoutParams layoutParams = awardDialog.getWindow().getAttributes();
            // The dialog takes 90% of the display width, e.g. 972 px on a 1080 px screen, and
            // wraps its height.
            layoutParams.width = (int) (size.x * 0.9f);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            awardDialog.getWindow().setAttributes(layoutParams);
            ((TextView) view.findViewById(R.id.tv_achieve_dialog_confirm)).setOnClickListener(v -> awardDialog.dismiss());
            RecyclerView achieveRecycler = view.findViewById(R.id.recy_achieve_obtain);
            // Fewer than 3 awards use 2 columns, otherwise 3: 2 awards give 2 columns, 5 give 3.
            int columns = awards.size() < 3 ? 2 : 3;
            achieveRecycler.setLayoutManager(new GridLayoutManager(getActivity(), columns));
            AchieveDialogAdapter awardAdapter = new AchieveDialogAdapter(R.layout.item_achieve_dialog, awards);
            achieveRecycler.setAdapter(awardAdapter);
        }
        awardDialog.show();
    }

    /**
     * A further page calls finishLoadMoreWithNoMoreData when no pages remain and finishLoadMore
     * otherwise. A reset always calls finishRefresh.
     */
    private void finishRefresh(boolean noMoreData) {
        if (loadingMore) {
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        taskAdapter.releaseAnimation();
    }
}
