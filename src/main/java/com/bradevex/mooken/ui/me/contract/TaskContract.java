/*
 * Declares the task view and presenter pair. Presenter methods load tasks, task events and task
 * lists, some of them filtered by string parameter maps, and start a task or claim its reward. The
 * view shows these results, an empty state, grouped task logs, and an update for a single task.
 */
package com.bradevex.mooken.ui.me.contract;

import android.support.v4.util.ArrayMap;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.entities.TaskEventList;
import com.bradevex.mooken.network.response.entities.TaskInfo;
import com.bradevex.mooken.network.response.entities.TaskList;

import java.util.List;

public interface TaskContract {

  interface TaskView extends MvpView {

    void showTaskList(TaskList taskList);

    void showTaskEvents(TaskEventList taskEventList);

    void showEmpty();

    void showTaskGroups(List<MultiItemEntity> taskLogs);

    void onTaskUpdated(int type, TaskInfo info);
  }

  abstract class TaskPresenter extends BasePresenter<TaskView> {

    public abstract void loadTasks();

    public abstract void loadTaskEvents(ArrayMap<String, String> params);

    public abstract void loadTaskList(ArrayMap<String, String> params);

    public abstract void startTask(TaskInfo info, int eventType);

    public abstract void claimTaskReward(TaskInfo info, int eventType);
  }
}
