/*
 * Lists the ways to earn fragments, each with a name, a description, an icon and a "go" button.
 * The item's imageUrl is used as a code from "1" to "4", and it picks both a bundled drawable and
 * what the button does. The button opens the event page, opens the task page (with or without a
 * sign-in extra), or finishes every open activity except the main one and posts an EventBus
 * message so the main screen can switch pages.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.DebrisObtainBean;
import com.bradevex.mooken.ui.me.activity.EventActivity;
import com.bradevex.mooken.ui.me.activity.TaskActivity;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DebrisObtainAdapter extends BaseQuickAdapter<DebrisObtainBean,BaseViewHolder>{
    /**
     * Kept from the constructor; nothing in this adapter reads it.
     */
    private final String type;

    public DebrisObtainAdapter(int layoutResId, @Nullable List<DebrisObtainBean> data,String type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DebrisObtainBean item) {
        bindDebris(helper,item);
    }

    protected void bindDebris(BaseViewHolder helper, final DebrisObtainBean item) {
        helper.setText(R.id.tv_task_name,item.taskName)
                .setText(R.id.tv_task_desc,item.taskDesc);
        ImageView image=helper.getView(R.id.iv_debris_image);
        int resId;
        // A null imageUrl would throw NullPointerException here, because switching on a String
        // dereferences it.
        switch (item.imageUrl){
            case "1":
                resId=R.drawable.mokuaiduihuansuipian;
                break;
            case "2":
                resId=R.drawable.woyaosuipian_meiriqiandao;
                break;
            case "3":
                resId=R.drawable.woyaosuipian_wanchengrenwu;
                break;
            case "4":
                resId=R.drawable.woyaosuipian_yucejiangli;
                break;
                // Any other code falls back to the same rounded placeholder used while loading.
                default:
                    resId=R.drawable.yuanjiaoqianse_8;
        }

        ImageLoader2.with(mContext)
                .load(resId)
                .placeholder(R.drawable.yuanjiaoqianse_8)
                .error(R.drawable.yuanjiaoqianse_8)
                .into(image);
        // The listener is replaced on every bind and captures the current item, so a recycled
        // button acts for the row it now shows.
        helper.getView(R.id.tv_debris_goto).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (item.imageUrl){
                    case "1":
                        mContext.startActivity(new Intent(mContext, EventActivity.class));
                        break;
                    case "2":
                        //签到活动直接启动 任务页面
                        Intent intent = new Intent(mContext, TaskActivity.class);
                        // The "punch_in" extra tells TaskActivity to open in its sign-in mode
                        // rather than its default view.
                        intent.putExtra("extra_data","punch_in");
                        mContext.startActivity(intent);
                        break;
                    case "3":
                        //完成任务
                        mContext.startActivity(new Intent(mContext, TaskActivity.class));
                        break;
                    case "4":
                        //预测奖励
                        App.getAppContext();
                        // Every activity the app lists is finished except the one whose local
                        // class name is exactly "ui.main.MainActivity", leaving only that screen
                        // on the stack.
                        List<Activity> activities = App.getActivitiesByApplication(App.getAppContext());
                        for (int i = 0; i < activities.size(); i++) {
                            Log.e("DebrisObtainAdapter ", activities.get(i).getLocalClassName());
                            if (!activities.get(i).getLocalClassName().equals("ui.main.MainActivity")) {
                                activities.get(i).finish();
                            }
                        }
                        // A plain string event; a subscriber on the default bus must match this
                        // exact text to react.
                        EventBus.getDefault().post("goto_guess_page");
                        break;
                }
            }
        });
    }
}
