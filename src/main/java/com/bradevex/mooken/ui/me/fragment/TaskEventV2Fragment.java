/*
 * Shows the same task data as a vertical list of mixed items: a header built from the response's
 * summary fields, a title, one item that holds deep copies of every task, and a note. initViews
 * starts a refresh that calls loadTasks, and showTaskEvents rebuilds the whole list from the
 * TaskEventList it receives. Rewards are claimed through claimTaskReward, either from a child
 * click on the list or from the TaskAwardListener callback onAwardResult. onTaskUpdated closes the
 * loading dialog, shows an award dialog when there are awards, and refreshes again. The award
 * dialog is built once and refilled on each use.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.network.response.entities.PunchInHeaderTaskInfo;
import com.bradevex.mooken.network.response.entities.PunchInNote;
import com.bradevex.mooken.network.response.entities.SevenDaysPunchInObj;
import com.bradevex.mooken.network.response.entities.SevenDaysPunchInTitle;
import com.bradevex.mooken.network.response.entities.TaskAward;
import com.bradevex.mooken.network.response.entities.TaskEventList;
import com.bradevex.mooken.network.response.entities.TaskInfo;
import com.bradevex.mooken.network.response.entities.TaskList;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.me.adapter.AchieveDialogAdapter;
import com.bradevex.mooken.ui.me.adapter.TaskEventV2Adapter;
import com.bradevex.mooken.ui.me.listener.TaskAwardListener;
import com.bradevex.mooken.ui.me.contract.TaskContract;
import com.bradevex.mooken.ui.me.presenter.TaskPresenter;
import com.bradevex.mooken.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TaskEventV2Fragment extends MvpFragment<TaskPresenter> implements BaseQuickAdapter.OnItemChildClickListener,TaskAwardListener,TaskContract.TaskView {

    @BindView(R.id.refresh_task_event)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy_task_event)
    RecyclerView recyTask;
    @BindView(R.id.img_task_cover)
    ImageView imgTaskCover;
    @BindView(R.id.tv_task_event_current)
    TextView tvTaskEventCurrent;
    @BindView(R.id.tv_task_event_total)
    TextView tvTaskEventTotal;
    @BindView(R.id.tv_task_event_reword)
    TextView tvTaskEventReword;
    @BindView(R.id.tv_task_event_time)
    TextView tvTaskEventTime;

	private TaskEventV2Adapter adapter;
	
	public static TaskEventV2Fragment newInstance() {
		return new TaskEventV2Fragment();
	}

	@Override
	protected void initInjection() {
		buildComponent().injectTaskEventV2Fragment(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_task_eventv2;
	}

	@Override
	protected void initViews() {
        // Items stack in one column.
        recyTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        // taskInfos is a field initializer, so it is already an empty list when initViews runs.
        adapter = new TaskEventV2Adapter(taskInfos, this);
        adapter.bindToRecyclerView(recyTask);
        adapter.setOnItemChildClickListener(this);
        recyTask.setFocusable(false);
        recyTask.setFocusableInTouchMode(false);
        recyTask.setAdapter(adapter);

		refreshLayout.setEnableLoadMore(false);
		// Each pull or autoRefresh call runs loadTasks; load-more is off.
		refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> getPresenter().loadTasks());
		refreshLayout.autoRefresh();
	}

	@Override
	public void showTaskList(TaskList taskList) {

	}

	@Override
	public void showEmpty() {
		// Closes the loading dialog that the click and award paths open before calling the
		// presenter.
		dismissLoadingDialog();
		refreshLayout.finishRefresh();
		adapter.setEmptyView(R.layout.layout_empty);
	}

	@Override
	public void onTaskUpdated(int index, TaskInfo task) {
		// Closes the loading dialog opened before claimTaskReward.
		dismissLoadingDialog();
		if (null != task.taskAward && !task.taskAward.isEmpty()) {
			showAwardDialog(task.taskAward);
		}
		refreshLayout.autoRefresh();
	}

	@Override
	public void showTaskGroups(List<MultiItemEntity> list) {

	}
	/**
	 * The adapter's starting data; showTaskEvents hands the adapter a new list, not this one.
	 */
	ArrayList<TaskInfo> taskInfos =new ArrayList<>();
	@Override
	public void showTaskEvents(TaskEventList taskEventList) {
        refreshLayout.finishRefresh();
        // Each response replaces every item; nothing from the previous list is kept.
        List<TaskInfo> tasks= buildTaskItems(taskEventList);
        adapter.setNewData(tasks);
	}

	/**
	 * Builds four items in a fixed order, header, title, task container, note, so they sit at
	 * positions 0 to 3.
	 */
	private List<TaskInfo> buildTaskItems(TaskEventList taskEventList) {
		List<TaskInfo> tasks = new ArrayList<>();
		PunchInHeaderTaskInfo header = new PunchInHeaderTaskInfo();
		header.signDay = taskEventList.signDay;
		header.weekDay = taskEventList.weekDay;
		header.startTime = taskEventList.startTime;
		header.endTime = taskEventList.endTime;
		header.nextPrise = taskEventList.nextPrise;
		// The header takes its fields straight from the response; nextPrise is the same list
		// object, not a copy.
		tasks.add(header);
		tasks.add(new SevenDaysPunchInTitle());
		SevenDaysPunchInObj offices = new SevenDaysPunchInObj();
		for (TaskInfo taskInfo:taskEventList.taskList){
			// Each task is copied before its item type is set to 3, so the objects in the response
			// list keep their own type. If the copy fails, deepCopy returns null and setItemType
			// throws NullPointerException.
			TaskInfo task = (TaskInfo) deepCopy(taskInfo);
			task.setItemType(3);
			offices.getSevenTaskInfos().add(task);
		}
		tasks.add(offices);
		tasks.add(new PunchInNote());
		return tasks;
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TaskInfo task = (TaskInfo) adapter.getItem(position);
        if (null == task) {
            return;
        }

        if (App.getAppContext().isGuest(getActivity(), false)) {
            DialogUtils.showConfirmDialog(getActivity(), "提示", "您当前属于未登录状态，无法前去赚钱", v -> {
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            }, "立即登录");
		} else {

            // The item at the position must have item type 3 and status 1; anything else is
            // ignored.
            if (((TaskInfo) adapter.getData().get(position)).getItemType()==3 && 1==task.status) {
                showLoading();
                getPresenter().claimTaskReward(task,position);
            }
		}
	}
	
	private AlertDialog dialog;
	/**
	 * Kept so that later calls can refill the grid of the reused dialog.
	 */
	private RecyclerView recyRewords;
	
	/**
	 * Built once and then reused. Each call shows the rewards passed to it.
	 */
	private void showAwardDialog(List<TaskAward> todayRewordList) {
		// Only the first call inflates the layout and sizes the window to 90% of the screen width.
		if (null == dialog) {
			dialog = new AlertDialog.Builder(getActivity(), R.style.transparentDialog).create();
			View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_achieve_reword, null);
			dialog.setView(root);
			dialog.setCanceledOnTouchOutside(false);
			Point screenSize = new Point();
			getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = (int) (screenSize.x * 0.9f);
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(params);
			
			root.findViewById(R.id.tv_achieve_dialog_confirm).setOnClickListener(v -> dialog.dismiss());
			
			recyRewords = root.findViewById(R.id.recy_achieve_obtain);
		}
		// Three or more rewards use three columns and fewer use two, for example 4 rewards give
		// three columns; a new layout manager and adapter are set on each call.
		int spanCount = todayRewordList.size() >= 3 ? 3 : 2;
		recyRewords.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
		AchieveDialogAdapter adapter = new AchieveDialogAdapter(R.layout.item_achieve_dialog, todayRewordList);
		recyRewords.setAdapter(adapter);
		dialog.show();
	}

	/**
	 * Copies an object by writing it to an in-memory Java serialization stream and reading it
	 * back, so src and everything it references must be Serializable. Any exception is caught and
	 * null is returned.
	 */
	@Override
	public  Object deepCopy(Object src) {
		Object newObj = null;
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			ObjectOutputStream os = null;
				os = new ObjectOutputStream(bo);
			os.writeObject(src);
			ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
			ObjectInputStream is = new ObjectInputStream(bi);
					newObj = is.readObject();



		} catch (Exception e) {
		}

		return newObj;
	}

	@Override
	public void onAwardFinished() {

	}

	@Override
	public void onAwardResult(boolean success, TaskInfo obj, int type) {

		if (null == obj) {
			return;
		}

		if (App.getAppContext().isGuest(getActivity(), false)) {
			DialogUtils.showConfirmDialog(getActivity(), "提示", "您当前属于未登录状态，无法前去赚钱", v -> {
				getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
			}, "立即登录");
		} else {

			// Only an item of type 3 with status 1 is claimed.
			if ((obj.getItemType()==3  && 1==obj.status)) {
				showLoading();
				getPresenter().claimTaskReward(obj,type);
			}
		}
	}
}
