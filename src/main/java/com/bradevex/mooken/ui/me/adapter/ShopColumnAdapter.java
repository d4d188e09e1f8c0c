/*
 * Shows shop sections as fixed-width cells, three to a row, each with a rounded cover, a name and
 * a purchase count. The cell width is computed from the screen width on the first bind and cached
 * in columnWidth for every later row. The adapter starts with no data, so items are supplied after
 * construction.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.ShopClassification;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.me.multi_image_selector.ImageLoader2;

/**
 * 商城板块
 */
public class ShopColumnAdapter extends BaseQuickAdapter {

    /**
     * 0 means not yet computed. Once set, the value is reused and is not recalculated if the
     * screen size changes.
     */
    private int columnWidth;

    public ShopColumnAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindColumnItem(helper, (ShopClassification) item);
    }

    protected void bindColumnItem(BaseViewHolder helper, ShopClassification item) {

        // Computed only on the first bind. mContext must be an Activity here, or the cast throws.
        if (columnWidth == 0) {
            // For a 1080 px wide screen at density 3, the 50 dp margin is 150 px, so each cell is
            // (1080 − 150) / 3 = 310 px wide.
            Point size = new Point();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(size);
            // columnWidth -> 一个商城专区的宽度，一行三列
            columnWidth = (size.x - DensityUtils.dp2px(mContext, 18 * 2 + 14)) / 3;
        }

        LinearLayout llColumn = helper.getView(R.id.ll_shop_column);
        ViewGroup.LayoutParams params = llColumn.getLayoutParams();
        // Applied on every bind, because a recycled cell must also get the fixed width.
        params.width = columnWidth;
        llColumn.setLayoutParams(params);

        ImageView ivColumn = helper.getView(R.id.img_shop_column);
        ImageLoader2.with(mContext)
                .load(item.imgUrl).fitCenter()
                .placeholder(R.drawable.yuanjiaoqianse_8) //占位图
                .error(R.drawable.yuanjiaoqianse_8) //错误图
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(mContext, 5))))
                .into(ivColumn);
        // The hot value is shortened by formatShortCountCn and placed into the shop_bought format
        // string.
        String sum = NumberFormatUtils.formatShortCountCn(item.hotValue);
        helper.setText(R.id.tv_shop_column_exchange, String.format(mContext.getString(R.string.shop_bought), sum))
                .setText(R.id.tv_shop_column_name, item.name);
    }
}
