/*
 * Binds one row per sign-in day from a TaskInfo. Each row shows a day label from totalStep, a
 * reward icon and text, a background that differs on the last row, and a status button registered
 * for item-child clicks. Rows whose totalStep is zero stay in the list but are hidden.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.TaskAward;
import com.bradevex.mooken.network.response.entities.TaskInfo;

import java.util.List;

public class TaskEventAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertEventItem(baseViewHolder,(TaskInfo)o);
    }

    /**
     * Passes a null data list, so the adapter starts empty until data is given to it.
     */
    public TaskEventAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    protected void convertEventItem(BaseViewHolder help, TaskInfo item) {

        // INVISIBLE rather than GONE keeps the row's space, so the positions of the other rows do
        // not shift.
        if (item.totalStep == 0){
            help.itemView.setVisibility(View.INVISIBLE);
        }else {
            help.itemView.setVisibility(View.VISIBLE);
        }

        // Only the final row in the adapter gets the drawable background, and all others get a
        // flat colour. Both are set on every bind because holders are recycled.
        if (help.getAdapterPosition() == getItemCount() - 1) {
            help.setBackgroundRes(R.id.img_item_task_event, R.drawable.qd_mkbg);
        } else {
            help.setBackgroundColor(R.id.img_item_task_event, Color.parseColor("#FAFAFA"));
        }

        // The day count fills the placeholder in the task_day_event string resource.
        help.setText(R.id.tv_item_task_event_day, String.format(mContext.getString(R.string.task_day_event), item.totalStep))
                .addOnClickListener(R.id.tv_task_status);

        List<TaskAward> awards = item.taskAward;
        if (awards != null && !awards.isEmpty()) {
            // Each award of type 0 or 1 writes into the same image and text views, so when a task
            // has several, the last such award is the one shown; other types are skipped.
            for (TaskAward award : awards) {
                String reward = "";
                int background = -1;

                switch (award.awardType) {
                    case 0:
                        reward = "魔块x";
                        background = R.drawable.qd_mkicon;
                        break;

                    case 1:
                        reward = "碎片x";
                        background = R.drawable.qd_spicon;
                        break;
                }

                if (background != -1) {
                    help.setImageResource(R.id.img_item_task_event, background)
                            .setText(R.id.tv_item_task_event_reword, reward + award.value);
                }
            }
        }

        // Status 1 and 2 use white text on a drawable, and status 4 uses grey text with no
        // background. Other values leave the button as it was.
        switch (item.status) {
            case 1:
                help.setText(R.id.tv_task_status, R.string.task_receive)
                        .setTextColor(R.id.tv_task_status, ContextCompat.getColor(mContext, R.color.colorWhite))
                        .setBackgroundRes(R.id.tv_task_status, R.drawable.renwu_lingqu);
                break;

            case 2:
                help.setText(R.id.tv_task_status, R.string.task_doing)
                        .setTextColor(R.id.tv_task_status, ContextCompat.getColor(mContext, R.color.colorWhite))
                        .setBackgroundRes(R.id.tv_task_status, R.drawable.renwu_yilingqu);
                break;

            case 4:
                help.setText(R.id.tv_task_status, R.string.task_complete)
                        .setTextColor(R.id.tv_task_status, Color.parseColor("#c4c4c4"));
                TextView taskTag = help.getView(R.id.tv_task_status);
                taskTag.setBackground(null);
                break;

            default:
                break;
        }

    }
}
