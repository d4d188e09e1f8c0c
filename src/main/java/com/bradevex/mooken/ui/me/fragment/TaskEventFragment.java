/*
 * Shows a sign-in task screen: a pull-to-refresh header of text views filled from a TaskEventList,
 * above a three-column grid of tasks. initViews wires the refresh listener to the presenter's
 * loadTasks and starts the first refresh, and the TaskView callbacks then receive the result:
 * showTaskEvents fills the header and grid, and showEmpty shows the empty layout. A child click on
 * a task either asks a guest to log in or starts a task whose status is 1. onTaskUpdated shows an
 * award dialog when the task carries awards and then refreshes again, so the screen reloads after
 * each update.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.bradevex.mooken.network.response.entities.NextPrise;
import com.bradevex.mooken.network.response.entities.TaskAward;
import com.bradevex.mooken.network.response.entities.TaskEventList;
import com.bradevex.mooken.network.response.entities.TaskInfo;
import com.bradevex.mooken.network.response.entities.TaskList;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.me.adapter.AchieveDialogAdapter;
import com.bradevex.mooken.ui.me.adapter.TaskEventAdapter;
import com.bradevex.mooken.ui.me.contract.TaskContract;
import com.bradevex.mooken.ui.me.presenter.TaskPresenter;
import com.bradevex.mooken.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Its views are set by TaskEventFragment_ViewBinding and set back to null when that binding is
 * unbound.
 */
public class TaskEventFragment extends MvpFragment<TaskPresenter> implements BaseQuickAdapter.OnItemChildClickListener, TaskContract.TaskView {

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

	/**
	 * Created in initViews; showEmpty and showTaskEvents use it, so they must not run before
	 * initViews.
	 */
	private TaskEventAdapter adapter;
	
	public static TaskEventFragment newInstance() {
		return new TaskEventFragment();
	}

	@Override
	protected void initInjection() {
		buildComponent().injectTaskEventFragment(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_task_event;
	}

	@Override
	protected void initViews() {
        // Tasks are laid out three per row.
        recyTask.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new TaskEventAdapter(R.layout.item_task_event);
        adapter.bindToRecyclerView(recyTask);
        adapter.setOnItemChildClickListener(this);
        recyTask.setFocusable(false);
        recyTask.setFocusableInTouchMode(false);
        recyTask.setAdapter(adapter);

		refreshLayout.setEnableLoadMore(false);
		// Each pull, and each autoRefresh call, runs loadTasks; load-more is turned off, so this
		// listener is the only way the list reloads.
		refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> getPresenter().loadTasks());
		// Starts the first load as soon as the views are set up.
		refreshLayout.autoRefresh();
	}

	@Override
	public void showTaskList(TaskList taskList) {

	}

	@Override
	public void showEmpty() {
		// Ends the refresh animation before the empty layout replaces the grid.
		refreshLayout.finishRefresh();
		adapter.setEmptyView(R.layout.layout_empty);
	}

	@Override
	public void onTaskUpdated(int index, TaskInfo task) {
		// A task with a null or empty award list gets no dialog, but the list is still reloaded.
		if (null != task.taskAward && !task.taskAward.isEmpty()) {
			showAwardDialog(task.taskAward);
		}
		refreshLayout.autoRefresh();
	}

	@Override
	public void showTaskGroups(List<MultiItemEntity> list) {

	}

	@Override
	public void showTaskEvents(TaskEventList taskEventList) {
        refreshLayout.finishRefresh();

        // The string resource takes startTime and endTime, in that order, as its two format
        // arguments.
        String eventTime = String.format(getString(R.string.task_day_event_time), taskEventList.startTime, taskEventList.endTime);
        SpannableString spEventTime = new SpannableString(eventTime);
        AbsoluteSizeSpan ass_event_date = new AbsoluteSizeSpan(14, true);
        // The first four characters get a 14dp size and a grey colour; the colour span is
        // EXCLUSIVE_INCLUSIVE, so text inserted at index 4 would take the colour while the size
        // span would not grow.
        spEventTime.setSpan(ass_event_date, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#666666"));
        spEventTime.setSpan(fcs, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTaskEventTime.setText(spEventTime);

        // weekDay is shown as a plain number with no styling.
        tvTaskEventCurrent.setText(String.valueOf(taskEventList.weekDay));

        // The literal prefix is four characters plus a space, so the count starts at index 5,
        // which is where the spans below begin.
        String total = "累计签到 " + taskEventList.signDay + " 天";
        SpannableString sp = new SpannableString(total);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FD7E4C"));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(22, true);
        // All characters of signDay from index 5 get the orange colour and the 22dp size. For
        // example, with signDay 12 those characters are "12".
        int dayEnd = 5 + String.valueOf(taskEventList.signDay).length();
        sp.setSpan(span, 5, dayEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(ass, 5, dayEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTaskEventTotal.setText(sp);

        List<TaskInfo> taskInfos = taskEventList.taskList;
        // An empty TaskInfo is inserted before the last task, in the response's own list; for 7
        // tasks it lands at index 6, the old last task moves to index 7 and the grid gets 8 items.
        // An empty list gives index -1 and add throws IndexOutOfBoundsException.
        taskInfos.add(taskInfos.size() - 1, new TaskInfo());
        adapter.setNewData(taskEventList.taskList);

        List<NextPrise> nextPrises = taskEventList.nextPrise;
		if (null != nextPrises && !nextPrises.isEmpty()) {
			// Each entry overwrites the same text view, so only the last prize's text is left on
			// screen.
			for (NextPrise prise : nextPrises) {
				String extra = "";
				// awardType 0 and 1 append a unit word after the value; any other type shows the
				// value alone.
				switch (prise.awardType) {
                    case 0:
                        extra = "魔块";
						break;

                    case 1:
                        extra = "碎片";
						break;
				}
				tvTaskEventReword.setText(String.format(getString(R.string.task_day_event_reword), prise.value + extra));
			}
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item ends the click with no action.
        TaskInfo task = (TaskInfo) adapter.getItem(position);
        if (null == task) {
            return;
        }

        // A guest gets a confirm dialog whose button opens LoginActivity, and the task is not
        // started.
        if (App.getAppContext().isGuest(getActivity(), false)) {
            DialogUtils.showConfirmDialog(getActivity(), "提示", "您当前属于未登录状态，无法前去赚钱", v -> {
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            }, "立即登录");
		} else {
            // Only a task with status 1 starts; the loading indicator is shown before the
            // presenter call.
            if (1 == task.status) {
                showLoading();
                getPresenter().startTask(task, position);
            }
		}
	}
	
	/**
	 * Holds the award dialog currently shown, so the next call can dismiss it first.
	 */
	private AlertDialog dialog2;
	
	/**
	 * The dialog and its reward grid are built again on every call, so they show the list and
	 * column count of that call.
	 */
	private void showAwardDialog(List<TaskAward> todayRewordList) {
		// Any earlier dialog is dismissed and dropped, so the build branch below runs on every
		// call.
		if (null != dialog2) {
			dialog2.dismiss();
			dialog2 = null;
		}
		if (null == dialog2) {
			dialog2 = new AlertDialog.Builder(getActivity(), R.style.transparentDialog).create();
			View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_achieve_reword, null);
			dialog2.setView(root);
			dialog2.setCanceledOnTouchOutside(false);
			Point screenSize = new Point();
			getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
			WindowManager.LayoutParams params = dialog2.getWindow().getAttributes();
			// The dialog is 90% of the screen width; on a 1080 px wide screen that is 972 px.
			params.width = (int) (screenSize.x * 0.9f);
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			dialog2.getWindow().setAttributes(params);
			
			root.findViewById(R.id.tv_achieve_dialog_confirm).setOnClickListener(v -> dialog2.dismiss());
			
			RecyclerView recyRewords = root.findViewById(R.id.recy_achieve_obtain);
			// Three or more rewards use three columns and fewer use two; for example, 1 reward
			// gives a two-column grid.
			int spanCount = todayRewordList.size() >= 3 ? 3 : 2;
			recyRewords.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
			AchieveDialogAdapter adapter = new AchieveDialogAdapter(R.layout.item_achieve_dialog, todayRewordList);
			recyRewords.setAdapter(adapter);
		}
		dialog2.show();
	}
}
