/*
 * Shows one task reward per row: convert passes each TaskAward to bindAward, which writes "x" plus
 * the value and then picks a name and an icon from award types 0 to 3. Any other type leaves the
 * name and icon views unchanged.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.TaskAward;

import java.util.List;

/**
 * 任务奖励适配器
 */

public class TaskRewordsAdapter extends BaseQuickAdapter<TaskAward, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskAward taskAward) {
        bindAward(baseViewHolder, taskAward);
    }

    public TaskRewordsAdapter(int layoutResId, @Nullable List<TaskAward> datas) {
        super(layoutResId, datas);
    }

    protected void bindAward(BaseViewHolder baseViewHolder, TaskAward taskAward) {

        // A value of 20, for example, is shown as "x20".
        baseViewHolder.setText(R.id.tv_task_rewords, "x" + taskAward.value);

        int rewardIcon = -1;
        switch (taskAward.awardType) {
            case 0:
                rewardIcon = R.drawable.renwu_mokuai;
                baseViewHolder.setText(R.id.tv_task_rewords_name, "魔块");
                break;
            case 1:
                rewardIcon = R.drawable.renwu_suipian;
                baseViewHolder.setText(R.id.tv_task_rewords_name, "碎片");
                break;
            case 2:
                rewardIcon = R.drawable.jingyan;
                baseViewHolder.setText(R.id.tv_task_rewords_name, "经验");
                break;
            case 3:
                rewardIcon = R.drawable.huoyuedu_da;
                baseViewHolder.setText(R.id.tv_task_rewords_name, "活跃度");
                break;
        }
        // -1 marks an unrecognised type, so the image is set only when one of the four cases
        // matched.
        if (rewardIcon != -1) {
            baseViewHolder.setImageResource(R.id.img_task_rewords, rewardIcon);
        }
    }
}
