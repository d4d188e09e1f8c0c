/*
 * Shows a task screen as one header row of activity progress followed by task rows. The header
 * fills up to four milestone labels and chest icons from the active list and stores their step
 * values in stepValues. It then hands those values to computeProgress, which maps the activity
 * value onto the progress bar piecewise. Each task row shows text, progress, a nested horizontal
 * reward list, a status button and an icon picked by task id. One rotating animation built in the
 * constructor is shared by the claimable chest icons, and releaseAnimation cancels it and drops
 * it.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.TaskActive;
import com.bradevex.mooken.network.response.entities.TaskAward;
import com.bradevex.mooken.network.response.entities.TaskInfo;

import java.util.Arrays;
import java.util.List;

public class TaskAdapter extends BaseMultiItemQuickAdapter {

    /**
     * View type of the activity header, bound from a TaskActive.
     */
    public static final int TYPE_HEADER = 0;
    /**
     * View type of a task row, bound from a TaskInfo.
     */
    public static final int TYPE_TASK = 1;

    /**
     * Each of the three icon arrays has four entries, one per milestone slot; the header loop
     * indexes them by slot and stops at four, so the index stays in range.
     */
    private int [] tagIcons = {R.drawable.renwu_1,R.drawable.renwu_2,R.drawable.renwu_3,R.drawable.renwu_4};
    private int [] claimableIcons = {R.drawable.renwu_1_kedakai,R.drawable.renwu_2_kedakai,R.drawable.renwu_3_kedakai,R.drawable.renwu_4_kedakai};
    private int [] claimedIcons = {R.drawable.renwu_1_yidakai,R.drawable.renwu_2_yidakai,R.drawable.renwu_3_yidakai,R.drawable.renwu_4_yidakai};

    /**
     * A single instance is started on every claimable chest icon rather than one per view.
     */
    private RotateAnimation rotateAnimation;
    /**
     * Slot 0 stays 0 as the base threshold. Slots 1..4 take the totalStep of the first four active
     * tasks while the header binds, and computeProgress reads slot 0 and the slots that bind filled.
     */
    private int [] stepValues = new int[5];

    /**
     * Casts each entry to MultiItemEntity and forwards it, so the data list must hold only such
     * entries.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertItem(baseViewHolder,(MultiItemEntity)o);
    }

    public TaskAdapter() {

        // Starts with no data; rows are given to the base adapter later.
        super(null);

        addItemType(TYPE_HEADER, R.layout.item_task_header);
        addItemType(TYPE_TASK, R.layout.item_taskv2);

        // Swings between -10 and 10 degrees about the view's centre, 200 ms each way, reversing
        // without end, so a claimable chest rocks until its animation is cleared or cancelled.
        rotateAnimation = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        stepValues[0] = 0;
    }

    /**
     * Chooses the binding by the holder's view type and casts the item to TaskActive or TaskInfo
     * to match.
     */
    protected void convertItem(BaseViewHolder help, MultiItemEntity item) {

        switch (help.getItemViewType()) {
            case TYPE_HEADER:
                TaskActive taskActive = (TaskActive) item;
                help.setText(R.id.tv_task_active, String.valueOf(taskActive.activeValue));
                if (taskActive != null) {
                    ProgressBar taskProgress = help.getView(R.id.pb_task_pro);
                    // The bar's max is the total activity value, and computeProgress returns
                    // values scaled into that same range.
                    taskProgress.setMax(taskActive.totalActiveValue);
                    help.setText(R.id.tv_task_active, String.valueOf(taskActive.activeValue));

                    List<TaskInfo> achieveTask = taskActive.activeList;
                    if (achieveTask != null && !achieveTask.isEmpty()) {
                        LinearLayout step = help.getView(R.id.ll_achieve_tag_container);
                        LinearLayout box = help.getView(R.id.ll_achieve_box_container);

                        // Slots 1 to 4 are zeroed on each header bind so that thresholds from an
                        // earlier bind cannot carry over when fewer tasks arrive.
                        Arrays.fill(stepValues, 1, stepValues.length, 0);
                        int filled = 0;
                        // At most four milestones are shown, matching the four icon slots and the
                        // four threshold slots after slot 0.
                        for (int i = 0; i < achieveTask.size() && i < 4; i++) {
                            TaskInfo info = achieveTask.get(i);
                            TextView stepView = (TextView) step.getChildAt(i);
                            // A slot counts toward filled only when its label view exists, so the
                            // later copy covers slot 0 through the last labelled slot.
                            if (stepView != null) {
                                stepView.setText(String.valueOf(info.totalStep));
                                stepValues[i + 1] = info.totalStep;
                                filled = i + 1;
                            }
                            // Registers the i-th chest container for item-child clicks under its
                            // own view id and tags that view with the TaskInfo, so the click
                            // handler can read which milestone was tapped from the view's tag.
                            help.addOnClickListener(box.getChildAt(i).getId()).setTag(box.getChildAt(i).getId(), info);

                            // The chest image is taken as the first child of each box container,
                            // so the layout must keep that order.
                            LinearLayout innerContainer = (LinearLayout) box.getChildAt(i);
                            ImageView img = (ImageView) innerContainer.getChildAt(0);

                            // Status 1 shows the openable icon and starts the rocking. Status 2
                            // shows the plain icon and status 4 the claimed icon, and both clear
                            // the animation. Any other status leaves the image as it was.
                            switch (info.status) {
                                case 1:
                                    img.setImageResource(claimableIcons[i]);
                                    img.startAnimation(rotateAnimation);
                                    break;
                                case 2:
                                    img.setImageResource(tagIcons[i]);
                                    img.setAnimation(null);
                                    break;
                                case 4:
                                    img.setAnimation(null);
                                    img.setImageResource(claimedIcons[i]);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Passes only slots 0 to filled; with three labelled milestones, for
                        // example, the array passed is stepValues[0..3].
                        taskProgress.setProgress(computeProgress(taskActive.activeValue, taskActive.totalActiveValue, Arrays.copyOf(stepValues, filled + 1)));
                    }
                }
                break;
            case TYPE_TASK:
                TaskInfo info = (TaskInfo) item;
                if (info != null) {

                    // The status button is registered for item-child clicks, and the progress text
                    // reads done over total, for example "3/5".
                    help.addOnClickListener(R.id.tv_task_status)
                            .setText(R.id.tv_task_title, info.description)
                            .setText(R.id.tv_task_pro, info.doneStep + "/" + info.totalStep);

                    ProgressBar pb = help.getView(R.id.pb_task_pro);
                    pb.setMax(info.totalStep);
                    pb.setProgress(info.doneStep);

                    // A fresh horizontal layout manager and reward adapter are set on each bind
                    // that has rewards; a null or empty list sets neither.
                    List<TaskAward> rewords = info.taskAward;
                    if (rewords != null && !rewords.isEmpty()) {
                        RecyclerView container = help.getView(R.id.recy_task_rewords);
                        container.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                        TaskRewordsAdapter taskRewordsAdapter = new TaskRewordsAdapter(R.layout.item_task_rewords, rewords);
                        container.setAdapter(taskRewordsAdapter);
                    }

                    // Status 1 and 4 give white text on a drawable, status 2 gives grey text with
                    // no background, and any other status clears both the text and the background.
                    switch (info.status) {
                        case 1:
                            help.setText(R.id.tv_task_status, R.string.task_receive)
                                    .setTextColor(R.id.tv_task_status, ContextCompat.getColor(mContext, R.color.colorWhite))
                                    .setBackgroundRes(R.id.tv_task_status, R.drawable.renwu_lingqu);
                            break;

                        case 2:
                            help.setText(R.id.tv_task_status, R.string.task_doing)
                                    .setTextColor(R.id.tv_task_status, Color.parseColor("#848494"));
                            TextView taskTag = help.getView(R.id.tv_task_status);
                            taskTag.setBackground(null);
                            break;

                        case 4:
                            help.setText(R.id.tv_task_status, R.string.task_complete)
                                    .setTextColor(R.id.tv_task_status, ContextCompat.getColor(mContext, R.color.colorWhite))
                                    .setBackgroundRes(R.id.tv_task_status, R.drawable.renwu_yilingqu);
                            break;

                        default:
                            help.setText(R.id.tv_task_status, "");
                            help.getView(R.id.tv_task_status).setBackground(null);
                            break;
                    }

                    // Each listed task id sets its own type icon; ids not listed set no icon in
                    // this bind.
                    switch (info.taskId){
                        case 41:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_zakxian5fenz);
                            break;
                        case 42:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_zaixian30fenzh);
                            break;
                        case 4:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_yueduzixun);
                            break;
                        case 31:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_zaoqidaka);
                            break;
                        case 10:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_leyufenxiang);
                            break;
                        case 8:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_pinglun1pian);
                            break;
                        case 9:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_pinglun3pian);
                            break;
                        case 6:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_dianzan5pian);
                            break;
                        case 5:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_dianzan1pian);
                            break;
                        case 13:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_jinxingxiaoyouxi);
                            break;
                        case 32:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_canyudazhuanpan);
                            break;
                        case 12:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_dashangxiaobian);
                            break;
                        case 2:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_meiridenglu);
                            break;
                        case 14:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_canyujingcai);
                            break;
                        case 30:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_xiaobianxinku);
                            break;
                        case 3:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_lingqumokuai);
                            break;
                        case 11:
                            help.setImageResource(R.id.img_task_type,R.drawable.renwu_dashijian);
                            break;
                    }

                }
                break;
        }
    }

    /**
     * Splits the bar into equal segments, one per threshold after slot 0, and places the activity
     * value linearly inside the first segment whose upper threshold it has not reached. Example:
     * thresholds {0, 20, 50, 80, 100}, max 100 and value 35. The segment width is 100 / 4 = 25,
     * and the first threshold above 35 is 50, at i = 2. The fraction is (35 - 20) / 30 = 0.5, so
     * the result is (int) (25 + 12.5) = 37. An array holding only slot 0 returns 0.
     */
    private int computeProgress(int activeValue, int maxActiveValue, int[] stepArray) {
        int progressCount = stepArray.length - 1;
        double activeV = activeValue;
        if (stepArray.length != 1) {
            // Integer division truncates uneven maxima; a max of 100 over 3 segments gives 33
            // each.
            int singleSpace = maxActiveValue / (stepArray.length - 1);
            for (int i = 1; i < stepArray.length; i++) {
                if (activeV < stepArray[i]) {
                    int centerStep = stepArray[i] - stepArray[i - 1];
                    double next = (activeV - stepArray[i - 1]) / centerStep;
                    return (int) ((i - 1) * singleSpace + next * singleSpace);
                }
            }

            // At or beyond the last threshold, the bar max is returned.
            return maxActiveValue;
        }
        return 0;
    }

    /**
     * Cancels the shared chest animation and sets the field to null.
     */
    public void releaseAnimation(){
        rotateAnimation.cancel();
        rotateAnimation = null;
    }
}
