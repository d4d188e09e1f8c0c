/*
 * Builds the hot-selling shop list from three row kinds. Type 0 is a banner for the first good in
 * a GoodsList, type 1 is a group heading from a GoodsList, and type 2 is one GoodsInfo with image,
 * price, an optional struck-through original price, a sales count and a divider. When rankStyle is
 * 1, a fragment icon is drawn before the banner and item prices. The adapter starts with no data.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GoodsInfo;
import com.bradevex.mooken.network.response.entities.GoodsList;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

/**
 * 商城 -> 热卖
 */
public class ShopHotAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Only the value 1 changes output. The default 0 shows plain prices.
     */
    private int rankStyle;

    public ShopHotAdapter() {
        super(null);
        addItemType(0, R.layout.item_shop_hot_banner);
        addItemType(1, R.layout.item_shop_redeem_tag);
        addItemType(2, R.layout.item_shop_hot_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be a MultiItemEntity. bindShopItem then casts it to GoodsInfo or
        // GoodsList according to the view type.
        bindShopItem(helper, (MultiItemEntity) item);
    }

    protected void bindShopItem(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 2:
                GoodsInfo shopHotItem = (GoodsInfo) item;
                ImageView ivImage = helper.getView(R.id.img_shop_redeem_content);
                ImageLoader2.with(mContext).load(shopHotItem.commonCoverUrl)
                        .placeholder(R.drawable.zhijiaoshense).error(R.drawable.zhijiaoshense)
                        .fitCenter().apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(mContext, 5)))).into(ivImage);
                // The original-price view is shown only when the current price is lower. For
                // example, current 80 and original 100 show 100 struck through; equal prices hide
                // it.
                helper.setText(R.id.tv_shop_redeem_content_name, shopHotItem.title)
                        .setText(R.id.shop_hot_price, NumberFormatUtils.formatIntegerUp(shopHotItem.currentPrice))
                        .setVisible(R.id.tv_shop_hot_discount, shopHotItem.currentPrice < shopHotItem.originalPrice);
                if (shopHotItem.currentPrice < shopHotItem.originalPrice) {
                    TextView tvDiscount = helper.getView(R.id.tv_shop_hot_discount);
                    tvDiscount.setText(NumberFormatUtils.formatIntegerUp(shopHotItem.originalPrice));
                    // Adds strike-through while keeping the paint's other flags.
                    tvDiscount.getPaint().setFlags(tvDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                helper.setText(R.id.tv_shop_hot_bought, String.format(mContext.getString(R.string.shop_bought), NumberFormatUtils.formatShortCountCn(shopHotItem.saleValue)));

                // Only the last row hides its divider. Every other row re-shows it, because
                // recycled rows may have been last before.
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    helper.setVisible(R.id.v_shop_line, false);
                } else {
                    helper.setVisible(R.id.v_shop_line, true);
                }

                if (1 == rankStyle) {
                    // setCompoundDrawables uses the drawable's existing bounds, so the bounds are
                    // set to its intrinsic size first.
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.paihangbang_suipian);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    TextView hot_price = helper.getView(R.id.shop_hot_price);
                    hot_price.setCompoundDrawables(drawable, null, null, null);
                }

                break;
            case 0:
                // A null list or empty goods leaves the banner row untouched. Only the first good
                // is shown, using its recommendation cover and a larger 10 dp corner radius.
                GoodsList shopBanner = (GoodsList) item;
                if (shopBanner != null) {
                    List<GoodsInfo> goods = shopBanner.goodsList;
                    if (goods != null && !goods.isEmpty()) {
                        GoodsInfo shopBannerItem = goods.get(0);
                        ImageView ivBanner = helper.getView(R.id.img_shop_hot_banner);
                        ImageLoader2.with(mContext).load(shopBannerItem.recommendCoverUrl)
                                .placeholder(R.drawable.zhijiaoshense).error(R.drawable.zhijiaoshense)
                                .fitCenter().apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(mContext, 10)))).into(ivBanner);
                        helper.setText(R.id.tv_shop_hot_name, shopBannerItem.title)
                                .setText(R.id.tv_shop_hot_price, NumberFormatUtils.formatIntegerUp(shopBannerItem.currentPrice))
                                .setText(R.id.tv_shop_hot_bought, String.format(mContext.getString(R.string.shop_bought), NumberFormatUtils.formatShortCountCn(shopBannerItem.saleValue)));


                        if (1 == rankStyle) {
                            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.paihangbang_suipian);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            TextView price = helper.getView(R.id.tv_shop_hot_price);
                            price.setCompoundDrawables(drawable, null, null, null);
                        }
                    }
                }
                break;
            case 1:
                GoodsList shopRedeemTag = (GoodsList) item;
                // Heading rows show only the group name.
                helper.setText(R.id.tv_shop_redeem_tag, shopRedeemTag.groupName);
                break;
        }
    }

    /**
     * Stores the style only. Rows already bound change when they are next bound.
     */
    public void setRankStyle(int rankStyle) {
        this.rankStyle = rankStyle;
    }
}
