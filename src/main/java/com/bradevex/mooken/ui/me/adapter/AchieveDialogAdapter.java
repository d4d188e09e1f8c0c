/*
 * Lists the rewards of a task, one row per award, each showing an icon and a label built from a
 * fixed prefix plus the award's value. The award type picks both the drawable and the prefix. The
 * type is read in a switch over four known values.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.TaskAward;

import java.util.List;

public class AchieveDialogAdapter extends BaseQuickAdapter<TaskAward,BaseViewHolder>{

    public AchieveDialogAdapter(int layoutResId, @Nullable List<TaskAward> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskAward taskAward) {
        bindAward(helper, taskAward);
    }

    protected void bindAward(BaseViewHolder helper, TaskAward taskAward) {
        String awardTitle="";
        // With an awardType outside 0–3, no case runs, so resId stays -1 and awardTitle stays
        // empty when they are applied below.
        int resId=-1;
        switch (taskAward.awardType){
            case 0://魔块
                resId=R.drawable.renwu_mokuai;
                awardTitle="魔块"+taskAward.value;
                break;
            case 1://碎片
                resId=R.drawable.renwu_suipian;
                awardTitle="碎片"+taskAward.value;
                break;
            case 2://经验
                awardTitle="经验"+taskAward.value;
                resId=R.drawable.jingyan;
                break;
            case 3://活跃度
                awardTitle="活跃度"+taskAward.value;
                resId=R.drawable.huoyuedu_da;
                break;
        }
        // The icon and the label are both set on every bind, so recycled rows always show the
        // current award.
        helper.setImageResource(R.id.img_achieve_dialog,resId)
                .setText(R.id.tv_achieve_dialog,awardTitle);
    }
}
