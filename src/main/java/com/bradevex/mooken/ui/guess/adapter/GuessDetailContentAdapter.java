/*
 * Binds one row per GuessGameItemList: title, grouped cast value, a proportion bar with a percent
 * label, and a join button. The bar and label share the row width through LinearLayout weights.
 * Tapping join posts the row's item on the default EventBus, so whichever subscriber takes
 * GuessGameItemList handles the join.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GuessGameItemList;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.ShapeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuessDetailContentAdapter extends BaseQuickAdapter {
    /**
     * Created on the first bind and shared by every row's join button.
     */
    private Drawable joinBackground;

    private long guessId;

    /**
     * guessId is stored but nothing in this adapter reads it.
     */
    public GuessDetailContentAdapter(int layoutResId, @Nullable List<GuessGameItemList> data,long guessId) {
        super(layoutResId, data);
        this.guessId=guessId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (GuessGameItemList) item);
    }

    protected void bindItem(BaseViewHolder holder, GuessGameItemList item) {
        if (joinBackground == null) {
            joinBackground = ShapeUtils.createGradientDrawable(Color.parseColor("#FD7E4C"), DensityUtils.dpToPx(mContext, 5.0F));
        }
        ((TextView) holder.getView(R.id.tv_guess_tail_content_multi_join)).setBackground(joinBackground);

        // Zero widths let the weights split the row: a proportion of 0.3 gives the 5dp-tall bar
        // weight 0.3 and the label weight 0.7. A proportion outside 0–1 would make one weight
        // negative.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, DensityUtils.dpToPx(mContext, 5.0F), (float) item.proportion);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) (1 - item.proportion));

        TextView tvLeft = (TextView) holder.getView(R.id.tv_guess_tail_content_multi_pro);
        TextView tvRight = (TextView) holder.getView(R.id.tv_guess_tail_content_multi_text);

        tvLeft.setLayoutParams(layoutParams1);
        tvRight.setLayoutParams(layoutParams2);

        tvRight.setText(NumberFormatUtils.formatNumberUp(item.proportion * 100, 0) + "%");

        holder.setText(R.id.tv_guess_tail_content_multi_title, item.name)
                .setText(R.id.tv_guess_tail_content_multi_desc, NumberFormatUtils.formatGrouped(item.castValue));
        TextView tvJoin = (TextView) holder.getView(R.id.tv_guess_tail_content_multi_join);
        // Replaced on every bind so the posted object is this row's current item, not one from an
        // earlier bind of the recycled view.
        tvJoin.setOnClickListener(v ->
        {
            EventBus.getDefault().post(item);
        });
    }

}
