/*
 * Binds one row per GuessGameItemList. Each row shows an icon, title, grouped cast value, a
 * proportion bar with a percent label and a join button. The bar and label split the row through
 * LinearLayout weights that add up to 1. The icon is loaded from the item's URL, falling back to a
 * bundled drawable while loading or on failure. Tapping join posts the row's item on the default
 * EventBus, leaving the action to subscribers of GuessGameItemList.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GuessGameItemList;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.ShapeUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuessDetailContentMultiAdapter extends BaseQuickAdapter {
    /**
     * Built on the first bind, since it needs mContext, and then shared by all rows.
     */
    private Drawable joinBackground;

    private long guessId;

    /**
     * guessId is kept in a field, but this adapter never reads it.
     */
    public GuessDetailContentMultiAdapter(int layoutResId, @Nullable List<GuessGameItemList> data,long guessId) {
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

        ImageView iconView = (ImageView) holder.getView(R.id.img_guess_tail_content_multi);

        // The same drawable serves as placeholder and error image, so a recycled row never keeps
        // the previous row's icon while the new one loads.
        ImageLoader2.with(mContext)
                .load(item.iconUrl)
                .error(R.drawable.zhijiaoqianse)
                .placeholder(R.drawable.zhijiaoqianse)
                .into(iconView);

        ((TextView) holder.getView(R.id.tv_guess_tail_content_multi_join)).setBackground(joinBackground);

        // The bar gets weight proportion and the label 1 - proportion: 0.25 gives 0.25 and 0.75.
        // The bar's height is fixed at 5dp.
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
        // Rebound each bind so the posted item matches the row now shown.
        tvJoin.setOnClickListener(v ->
        {
            EventBus.getDefault().post(item);
        });
    }

}
