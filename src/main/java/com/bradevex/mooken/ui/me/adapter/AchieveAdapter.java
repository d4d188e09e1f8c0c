/*
 * Renders each achievement task as a fixed-size card whose width is one third of the screen, less
 * a margin. The size and the two reusable backgrounds are computed lazily on the first bind and
 * then shared by every card. Each bind sets the task name, loads the task image with a fallback
 * drawable, and styles the submit button from the task status. Taps on the submit button go to the
 * adapter's child click listener rather than being handled here.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.TaskInfo;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.ShapeUtils;
import com.me.multi_image_selector.ImageLoader2;

public class AchieveAdapter extends BaseQuickAdapter<TaskInfo,BaseViewHolder>{
    /**
     * Card width in pixels, computed once from the display width; 0 means not yet computed.
     */
    private int itemWidth;
    /**
     * A single drawable instance set as the background of every card, so changing it changes every
     * visible card.
     */
    private GradientDrawable cardBackground;
    private GradientDrawable pendingButtonBackground;

    public AchieveAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfo task) {
        bindAchieve(helper, task);
    }

    protected void bindAchieve(BaseViewHolder helper, TaskInfo task) {
        // The size and the drawables are set together here, so one check covers the first bind;
        // mContext must be an Activity for the cast that follows.
        if (itemWidth==0||cardBackground==null) {
            Point sizePoint=new Point();
            ((Activity)mContext).getWindowManager().getDefaultDisplay().getSize(sizePoint);
            // Three columns share the screen width minus 45dp; e.g. 1080px at density 3 gives
            // (1080 - 135) / 3 = 315px.
            itemWidth=(sizePoint.x-DensityUtils.dpToPx(mContext,45.0F))/3;
            cardBackground=ShapeUtils.createGradientDrawable(ContextCompat.getColor(mContext,R.color.colorWhite),1, Color.parseColor("#E8E8E8"),0);
            pendingButtonBackground= ShapeUtils.createGradientDrawable(Color.parseColor("#999999"),90);
        }
        helper.setText(R.id.tv_achieve_name,task.name)
                .addOnClickListener(R.id.tv_achieve_submit);
        LinearLayout root= helper.getView(R.id.ll_achieve_container);
        ViewGroup.LayoutParams params=root.getLayoutParams();
        params.width=itemWidth;
        // The height keeps a fixed ratio to the width; 315px wide gives (int) 429.66 = 429px tall.
        params.height=(int)(itemWidth*1.364f);
        root.setLayoutParams(params);
        root.setBackground(cardBackground);
        ImageView ivAchieve=helper.getView(R.id.img_achieve);
        ImageLoader2.with(mContext)
                .load(task.imgUrl)
                .placeholder(R.drawable.zhijiaoqianse)
                .error(R.drawable.zhijiaoqianse)
                .into(ivAchieve);
        //根据任务状态动态设置提交按钮背景+文字
        TextView commitView=helper.getView(R.id.tv_achieve_submit);
        // Status 1 and 2 both show "领取" but with different colours. Status 4 shows "已领取" on a
        // transparent background. Any other status clears the button's text and background.
        switch (task.status){
            case 1:
                commitView.setBackgroundResource(R.drawable.shape_gradient_theme_radius_90);
                commitView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                commitView.setText("领取");
                break;
            case 2:
                commitView.setBackground(pendingButtonBackground);
                commitView.setTextColor(ContextCompat.getColor(mContext, R.color.color_dark_33));
                commitView.setText("领取");
                break;
            case 4:
                commitView.setBackgroundColor(Color.parseColor("#00000000"));
                commitView.setTextColor(ContextCompat.getColor(mContext, R.color.color_dark_33));
                commitView.setText("已领取");
                break;
            default:
                commitView.setBackground(null);
                commitView.setTextColor(ContextCompat.getColor(mContext, R.color.color_dark_33));
                commitView.setText("");
                break;
        }
    }
}
