/*
 * Presenter for the task screens: it loads task lists and claims task awards through MookenApi.
 * Each request goes through RxSchedulers.applySchedulers and a ResponseSubscriber bound to the
 * view, and is registered with addSubscription. Load errors and empty results both lead to
 * showEmpty. A successful claim marks the task with status 4, adds each award value to the
 * UserInfo cached in SharedPreferences under "user_info", saves it, and posts an EventBus event.
 */
package com.bradevex.mooken.ui.me.presenter;

import android.support.v4.util.ArrayMap;

import io.reactivex.Flowable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.TaskActive;
import com.bradevex.mooken.network.response.entities.TaskAward;
import com.bradevex.mooken.network.response.entities.TaskEventList;
import com.bradevex.mooken.network.response.entities.TaskInfo;
import com.bradevex.mooken.network.response.entities.TaskList;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.me.contract.TaskContract;
import com.bradevex.mooken.utils.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TaskPresenter extends TaskContract.TaskPresenter {

    private final MookenApi api;

    @Inject
    public TaskPresenter(MookenApi api) {
        this.api = api;
    }

    @Override
    public void loadTaskEvents(ArrayMap<String, String> map) {
        // zip waits for one response from each call and pairs them. The combined result copies
        // code, status, msg and respTime only from the customer-task response.
        addSubscription(Flowable.zip(api.listActiveTasks(), api.listCustomerTasks(map), (data1, data2) -> {
            final ResponseData<List<MultiItemEntity>> result = new ResponseData<List<MultiItemEntity>>();
            final List<MultiItemEntity> resultData = new ArrayList<MultiItemEntity>();

            result.code = data2.code;
            result.status = data2.status;
            result.msg = data2.msg;
            result.respTime = data2.respTime;
            result.data = resultData;

            final TaskActive taskActive = data1.data;
            final TaskList taskList = data2.data;
            // The active-task entry always comes first, followed by the records. One active entry
            // and three records give a four-item list.
            resultData.add(taskActive);
            // With null or empty records, the list holds only the active-task entry.
            if (null != taskList && null != taskList.records && !taskList.records.isEmpty()) {
                resultData.addAll(taskList.records);
            }
            return result;
        }).compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<List<MultiItemEntity>>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<List<MultiItemEntity>> data) {
                        getView().showTaskGroups(data.data);
                    }

                    @Override
                    public void showError(int code, String message) {
                        super.showError(code, message);

                        getView().showEmpty();
                    }
                }));
    }

    @Override
    public void loadTaskList(ArrayMap<String, String> map) {
        addSubscription(api.listCustomerTasks(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<TaskList>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<TaskList> data) {
                        TaskList resultData = data.data;
                        // Only a non-empty record list reaches showTaskList. Null data, null
                        // records or an empty list all show the empty state.
                        if (null != resultData && null != resultData.records && !resultData.records.isEmpty()) {
                            getView().showTaskList(data.data);
                        } else {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void showError(int code, String message) {
                        super.showError(code, message);

                        getView().showEmpty();
                    }
                }));
    }

    @Override
    public void loadTasks() {
        addSubscription(api.getNewActivityLoginTask()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<TaskEventList>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<TaskEventList> data) {
                        TaskEventList resultData = data.data;
                        // The same rule applies to taskList: only a non-empty list is shown.
                        if (null != resultData && null != resultData.taskList && !resultData.taskList.isEmpty()) {
                            getView().showTaskEvents(data.data);
                        } else {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void showError(int code, String message) {
                        super.showError(code, message);

                        getView().showEmpty();
                    }
                }));
    }

    @Override
    public void startTask(final TaskInfo taskInfo, final int index) {
        addSubscription(api.receiveTaskAward(taskInfo.id)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
                    @Override
                    public void onSuccess(ResponseData data) {
                        // The status is changed on the caller's TaskInfo object, so the item at
                        // index reflects the claim when it is redrawn.
                        taskInfo.status = 4;

                        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(getContext(), "user_info");

                        // Without a cached user, nothing else happens, and onTaskUpdated is not
                        // called either.
                        if (userInfo != null) {

                            List<TaskAward> taskAwardList = taskInfo.taskAward;
                            if(taskAwardList != null && !taskAwardList.isEmpty()) {
                                for (TaskAward taskAward : taskAwardList) {

                                    // Award values arrive as strings. Integer.valueOf throws
                                    // NumberFormatException for text that is not an integer, and
                                    // award types other than 0 to 3 are skipped.
                                    switch (taskAward.awardType) {
                                        case 0:
                                            double affor = Double.valueOf(taskAward.value);
                                            // Adds as doubles and then passes the sum through
                                            // BigDecimal: a value "1.5" and a current 2.0 store
                                            // 3.5.
                                            affor = new BigDecimal(affor + userInfo.getMagicBlockValue()).doubleValue();

                                            userInfo.setMagicBlockValue(affor);

                                            break;

                                        case 2: //EXP
                                            userInfo.setLeftExperienceValue(Integer.valueOf(taskAward.value) + userInfo.getLeftExperienceValue());

                                            break;

                                        case 1:
                                            userInfo.setDebrisValue(Integer.valueOf(taskAward.value) + userInfo.getDebrisValue());

                                            break;

                                        case 3: //活跃度
                                            userInfo.setActiveValue(Integer.valueOf(taskAward.value) + userInfo.getActiveValue());

                                            break;
                                    }
                                }

                                // The updated user is saved and announced only when the task has
                                // at least one award.
                                SharedPrefsUtils.putObject(getContext(), "user_info", userInfo);

                                // Posts the plain string "refresh_userinfo" as the event, unlike
                                // claimTaskReward, which posts the UserInfo object.
                                EventBus.getDefault().post("refresh_userinfo");
                            }
                            // Runs whenever a cached user exists, even when there were no awards
                            // to apply.
                            getView().onTaskUpdated(index, taskInfo);
                        }
                    }
                }));
    }

    @Override
    public void claimTaskReward(final TaskInfo taskInfo, final int index) {
        // Same award handling as startTask, but the claim goes to receiveActivityTaskAward.
        addSubscription(api.receiveActivityTaskAward(taskInfo.id)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
                    @Override
                    public void onSuccess(ResponseData data) {
                        taskInfo.status = 4;

                        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(getContext(), "user_info");

                        if (userInfo != null) {

                            List<TaskAward> taskAwardList = taskInfo.taskAward;

                            if(taskAwardList != null && !taskAwardList.isEmpty()) {
                                for (TaskAward taskAward : taskAwardList) {

                                    switch (taskAward.awardType) {
                                        case 0:
                                            double affor = Double.valueOf(taskAward.value);
                                            affor = new BigDecimal(affor + userInfo.getMagicBlockValue()).doubleValue();
                                            userInfo.setMagicBlockValue( affor);

                                            break;

                                        case 2: //EXP
                                            userInfo.setLeftExperienceValue(Integer.valueOf(taskAward.value) + userInfo.getLeftExperienceValue());

                                            break;

                                        case 1:
                                            userInfo.setDebrisValue(Integer.valueOf(taskAward.value) + userInfo.getDebrisValue());

                                            break;

                                        case 3: //活跃度
                                            userInfo.setActiveValue(Integer.valueOf(taskAward.value) + userInfo.getActiveValue());

                                            break;
                                    }
                                }

                                SharedPrefsUtils.putObject(getContext(), "user_info", userInfo);

                                // The updated UserInfo object itself is posted, so only
                                // subscribers for that type receive it.
                                EventBus.getDefault().post(userInfo);
                            }

                            getView().onTaskUpdated(index, taskInfo);
                        }
                    }
                }));
    }

}
