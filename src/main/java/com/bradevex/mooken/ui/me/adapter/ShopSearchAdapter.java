/*
 * Binds one search result per row from a GoodsInfo: a rounded cover image, the title, the grouped
 * current price and a bought-count line. The layout id comes from the constructor, and each item
 * is cast to GoodsInfo before binding.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GoodsInfo;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.me.multi_image_selector.ImageLoader2;

public class ShopSearchAdapter extends BaseQuickAdapter {


    /**
     * Every list entry must be a GoodsInfo, since the cast is unchecked.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertSearchItem(baseViewHolder, (GoodsInfo) o);
    }

    public ShopSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void convertSearchItem(BaseViewHolder help, GoodsInfo item) {

        ImageView header = help.getView(R.id.img_shop_redeem_content);

        ImageLoader2.with(mContext)
                .load(item.commonCoverUrl)
                .centerCrop()
                .placeholder(R.drawable.zhijiaoqianse)
                .error(R.drawable.zhijiaoqianse)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(mContext, 5))))
                .into(header);

        // Counts under 10000 are shown as plain digits, so 9876 stays "9876".
        String value = String.valueOf(item.limitBuyNum);
        if (item.limitBuyNum >= 10000) {
            // The count is cut to thousands, then shown in units of ten thousand with one decimal.
            // For example, 12345 becomes 12, then "1.2", then "1.2w".
            value = String.valueOf(item.limitBuyNum / 1000 / 10f) + "w";
        }

        // The price is cast to long first, dropping any fraction, and the count text fills the
        // placeholder in the shop_bought string resource.
        help.setText(R.id.tv_shop_redeem_content_name, item.title)
                .setText(R.id.tv_shop_content_price, NumberFormatUtils.formatGrouped((long) item.currentPrice))
                .setText(R.id.tv_shop_content_bought, String.format(mContext.getString(R.string.shop_bought), value));

    }
}
