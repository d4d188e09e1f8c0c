/*
 * Binds check-in task cells in a grid: convert hands each TaskInfo to bindTask, which hides cells
 * with zero total steps, writes and restyles the day label, fills the reward text from the awards,
 * sets margins by adapter position, and then applies status-dependent backgrounds, colours and the
 * status button. Both the adapter position and the status steer the look: positions 0 to 6 each
 * get their own orange background, position 6 is also widened, and statuses 1, 2 and 4 switch
 * between the orange and grey backgrounds. Taps on the status view reach the adapter's child click
 * listener.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.TaskAward;
import com.bradevex.mooken.network.response.entities.TaskInfo;
import com.bradevex.mooken.utils.DensityUtils;

import java.util.List;

public class TaskPunchInAdapter extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaskInfo taskInfo) {
        bindTask(baseViewHolder, taskInfo);
    }

    public TaskPunchInAdapter(int layoutResId, @Nullable List<TaskInfo> datas) {
        super(layoutResId, datas);
    }

    protected void bindTask(BaseViewHolder baseViewHolder, TaskInfo taskInfo) {

        // INVISIBLE rather than GONE keeps the cell's slot in the grid, so the other cells don't
        // shift; VISIBLE is set explicitly because a recycled holder may still carry INVISIBLE
        // from an earlier bind.
        if (taskInfo.totalStep == 0) {
            baseViewHolder.itemView.setVisibility(View.INVISIBLE);
        } else {
            baseViewHolder.itemView.setVisibility(View.VISIBLE);
        }

        // A literal "0" is prepended to whatever the task_day_event format produces for totalStep,
        // whatever the step count; addOnClickListener registers the status view so taps on it go
        // to the child click listener.
        baseViewHolder.setText(R.id.tv_item_task_event_day, "0" + String.format(mContext.getString(R.string.task_day_event), taskInfo.totalStep))
                .addOnClickListener(R.id.tv_task_status);

        // Order matters: sizeDayText reads the label back after styleDayText has set it, and then
        // applies its own size split at index 2.
        styleDayText((TextView) baseViewHolder.getView(R.id.tv_item_task_event_day));
        sizeDayText((TextView) baseViewHolder.getView(R.id.tv_item_task_event_day));

        // Each award of type 0 or 1 overwrites the same reward text, so the last matching award
        // wins, e.g. awards [type 0 value 5, type 1 value 2] show "2碎片"; other types, or an empty
        // or null list, leave the view's existing text in place.
        List<TaskAward> awards = taskInfo.taskAward;
        if (null != awards && !awards.isEmpty()) {
            for (TaskAward award : awards) {
                int rewardIcon = -1;
                String rewardName = "";
                switch (award.awardType) {
                    case 0:
                        rewardIcon = R.drawable.qd_mkicon;
                        rewardName = "魔块";
                        break;
                    case 1:
                        rewardIcon = R.drawable.qd_spicon;
                        rewardName = "碎片";
                        break;
                }
                // rewardIcon only marks that the type was recognised; the drawable is not applied
                // to any view here.
                if (rewardIcon != -1) {
                    baseViewHolder.setText(R.id.tv_item_task_event_reward, award.value + rewardName);
                }
            }
        }
        layoutItem(baseViewHolder);
        setStatus(baseViewHolder, taskInfo.status);
    }

    /**
     * Splits the label at its last character: for a 3-character label, characters 0 and 1 get 22dp
     * bold, and character 2 gets 12dp normal weight.
     */
    private void styleDayText(TextView textView) {
        String text = textView.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan(22, true);
        AbsoluteSizeSpan smallSize = new AbsoluteSizeSpan(12, true);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        StyleSpan plainStyle = new StyleSpan(Typeface.NORMAL);
        spannableString.setSpan(bigSize, 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldStyle, 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(smallSize, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(plainStyle, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Sets cell margins by adapter position: 0 and 4 get 16dp left and 4dp right, 3 gets 4dp left
     * and 16dp right, 6 is widened to 162.6dp with its reward text moved 18dp in at the bottom
     * left, and every other position, including NO_POSITION (-1), gets 4dp on both sides.
     */
    private void layoutItem(BaseViewHolder baseViewHolder) {
        // The source's static type is ViewGroup.LayoutParams, so this constructor copies only
        // width and height and the margins start at zero; position 6 therefore ends up with no
        // side margins.
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(baseViewHolder.itemView.getLayoutParams());
        switch (baseViewHolder.getAdapterPosition()) {
            case 0:
            case 4:
                layoutParams.leftMargin = DensityUtils.dpToPx(mContext, 16.0F);
                layoutParams.rightMargin = DensityUtils.dpToPx(mContext, 4.0F);
                break;
            case 3:
                layoutParams.leftMargin = DensityUtils.dpToPx(mContext, 4.0F);
                layoutParams.rightMargin = DensityUtils.dpToPx(mContext, 16.0F);
                break;
            case 6:
                layoutParams.width = DensityUtils.dpToPx(mContext, 162.6);
                baseViewHolder.itemView.setLayoutParams(layoutParams);
                TextView textView = baseViewHolder.getView(R.id.tv_item_task_event_reward);
                // The cast requires the reward TextView's parent to be a FrameLayout; any other
                // parent throws ClassCastException.
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) textView.getLayoutParams();
                layoutParams1.leftMargin = DensityUtils.dpToPx(mContext, 18.0F);
                layoutParams1.gravity = Gravity.LEFT | Gravity.BOTTOM;
                textView.setLayoutParams(layoutParams1);
                break;
            default:
                layoutParams.leftMargin = DensityUtils.dpToPx(mContext, 4.0F);
                layoutParams.rightMargin = DensityUtils.dpToPx(mContext, 4.0F);
                break;
        }
        baseViewHolder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Uses a fixed split instead of the last character: the first two characters get 22dp and the
     * rest 12dp, e.g. a label "05xx" shows "05" large. The label needs at least two characters,
     * since setSpan rejects an end past the text length.
     */
    private void sizeDayText(TextView textView) {
        CharSequence text = textView.getText();
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan(22, true);
        AbsoluteSizeSpan smallSize = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(bigSize, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(smallSize, 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * 根据任务状态设置对应的样式
     */
    private void setStatus(BaseViewHolder baseViewHolder, int status) {
        // Backgrounds, then day and reward colours, then the status button; each step switches on
        // the same status codes 1, 2 and 4.
        setBackgrounds(baseViewHolder, status);
        setRewardColor(baseViewHolder, status);
        setStatusStyle(baseViewHolder, status);
    }

    /**
     * 设置状态文字和背景
     */
    private void setStatusStyle(BaseViewHolder baseViewHolder, int status) {
        // A status other than 1, 2 or 4 leaves the status view with whatever text, colour and
        // background it was last bound with.
        switch (status) {
            case 1:
                baseViewHolder.setText(R.id.tv_task_status, R.string.task_receive2)
                        .setTextColor(R.id.tv_task_status, ContextCompat.getColor(mContext, R.color.colorWhite))
                        .setBackgroundRes(R.id.tv_task_status, R.drawable.renwu_lingqu);
                break;
            case 2:
                baseViewHolder.setText(R.id.tv_task_status, R.string.task_doing2)
                        .setTextColor(R.id.tv_task_status, ContextCompat.getColor(mContext, R.color.colorWhite))
                        .setBackgroundRes(R.id.tv_task_status, R.drawable.renwu_yilingqu);
                break;
            case 4:
                baseViewHolder.setText(R.id.tv_task_status, R.string.task_complete2)
                        .setTextColor(R.id.tv_task_status, Color.parseColor("#c4c4c4"));
                ((TextView) baseViewHolder.getView(R.id.tv_task_status)).setBackground(null);
                break;
        }
    }

    /**
     * 设置天数和奖励文字颜色
     */
    private void setRewardColor(BaseViewHolder baseViewHolder, int status) {
        TextView textView01 = (TextView) baseViewHolder.getView(R.id.tv_item_task_event_day);
        TextView textView02 = (TextView) baseViewHolder.getView(R.id.tv_item_task_event_reward);
        // Statuses 1 and 2 share white day text on the orange background, while 4 greys both
        // labels; any other status keeps the previous colours.
        switch (status) {
            case 1:
            case 2:
                textView01.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                textView02.setTextColor(mContext.getResources().getColor(R.color.color_dark_55));
                break;
            case 4:
                textView01.setTextColor(mContext.getResources().getColor(R.color.color_dark_99));
                textView02.setTextColor(mContext.getResources().getColor(R.color.color_dark_99));
                break;
        }
    }

    /**
     * 根据位置设置背景，根据任务状态切换背景的显示
     */
    private void setBackgrounds(BaseViewHolder baseViewHolder, int status) {
        ImageView imageView1 = (ImageView) baseViewHolder.getView(R.id.iv_orange_bg);
        ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.iv_grey_bg);

        // Position selects the orange drawable qiandao_1 to qiandao_7; only position 6 also
        // replaces the grey background, and positions outside 0–6 leave both images as they were.
        switch (baseViewHolder.getAdapterPosition()) {
            case 0:
                imageView1.setBackground(mContext.getResources().getDrawable(R.drawable.qiandao_1));
                break;
            case 1:
                imageView1.setBackground(mContext.getResources().getDrawable(R.drawable.qiandao_2));
                break;
            case 2:
                imageView1.setBackground(mContext.getResources().getDrawable(R.drawable.qiandao_3));
                break;
            case 3:
                imageView1.setBackground(mContext.getResources().getDrawable(R.drawable.qiandao_4));
                break;
            case 4:
                imageView1.setBackground(mContext.getResources().getDrawable(R.drawable.qiandao_5));
                break;
            case 5:
                imageView1.setBackground(mContext.getResources().getDrawable(R.drawable.qiandao_6));
                break;
            case 6:
                imageView1.setBackground(mContext.getResources().getDrawable(R.drawable.qiandao_7));
                imageView2.setBackground(mContext.getResources().getDrawable(R.drawable.yiqiandao_di7tian));
                break;
        }
        // Statuses 1 and 2 show the orange image and hide the grey one, 4 does the reverse, and
        // any other status keeps the previous visibility.
        switch (status) {
            case 1:
            case 2:
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.GONE);
                break;
            case 4:
                imageView1.setVisibility(View.GONE);
                imageView2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
