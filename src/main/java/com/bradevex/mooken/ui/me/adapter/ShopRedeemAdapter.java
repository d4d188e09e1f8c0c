/*
 * Binds a shop list that mixes three row kinds: a banner showing one featured goods entry, a group
 * heading, and a goods row with cover, name, intro, price and buy button. The constructor ties
 * view types 0, 1 and 2 to their layouts, and the base adapter takes the type from each item. The
 * item's class must therefore match its type: types 0 and 1 expect a GoodsList, type 2 a
 * GoodsInfo. Clicks on the buy button go to the item-child click listener the screen sets on the
 * adapter.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.widget.ImageView;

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

public class ShopRedeemAdapter extends BaseMultiItemQuickAdapter {



    /**
     * Casts each entry to MultiItemEntity without a check and forwards it, so the data list must
     * hold only such entries.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertRedeemItem(baseViewHolder,(MultiItemEntity) o);
    }

    public ShopRedeemAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_shop_redeem_banner);
        addItemType(1, R.layout.item_shop_redeem_tag);
        addItemType(2, R.layout.item_shop_redeem_content);
    }


    /**
     * Switches on the holder's view type, which the base adapter took from the item, and casts the
     * item to the class that type carries.
     */
    protected void convertRedeemItem(BaseViewHolder help, MultiItemEntity item) {
        switch (help.getItemViewType()) {
            case 0:
                GoodsList banner = (GoodsList) item;
                if (banner != null) {

                    List<GoodsInfo> bannerContent = banner.goodsList;

                    // A banner group with a null or empty goods list returns here and leaves the
                    // banner views untouched.
                    if (bannerContent == null || bannerContent.isEmpty()) {
                        return;
                    }

                    // Only the first goods entry of the group feeds the banner.
                    GoodsInfo goodsInfo = bannerContent.get(0);

                    ImageView imageView = help.getView(R.id.img_shop_banner);

                    // The placeholder and the error image are the same drawable, and the corner
                    // radius is 10 dp converted to pixels for the screen density.
                    ImageLoader2.with(mContext)
                            .load(goodsInfo.recommendCoverUrl)
                            .placeholder(R.drawable.zhijiaoshense)
                            .error(R.drawable.zhijiaoshense)
                            .centerCrop()
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(mContext, 10))))
                            .into(imageView);

                    // The int cast drops the fraction, so an original price of 99.9 shows as
                    // "99魔块".
                    help.setText(R.id.tv_shop_goods_name, goodsInfo.title)
                            .setText(R.id.tv_shop_banner_price, "" + (int) goodsInfo.originalPrice + "魔块")
                            .setText(R.id.tv_shop_goods_reword, "购买后返回" + goodsInfo.debrisValue + "碎片");
                }


                break;

            case 1:
                GoodsList tag = (GoodsList) item;
                help.setText(R.id.tv_shop_redeem_tag, tag.groupName);
                break;

            case 2:
                GoodsInfo goods = (GoodsInfo) item;

                ImageView header = help.getView(R.id.img_shop_redeem_content);

                ImageLoader2.with(mContext)
                        .load(goods.commonCoverUrl)
                        .placeholder(R.drawable.shangdian_shangpintuyuanjiao)
                        .error(R.drawable.shangdian_shangpintuyuanjiao)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(mContext, 5))))
                        .into(header);

                help.setText(R.id.tv_shop_redeem_content_name, goods.title)
                        .setText(R.id.tv_shop_redeem_content_intro, goods.intro)
                        .setText(R.id.tv_shop_content_price, NumberFormatUtils.formatIntegerUp(goods.currentPrice))
                        .addOnClickListener(R.id.tv_shop_content_buy);

                // Hides the divider only on the row that is last in the whole adapter, so no line
                // trails the final row. Every other row shows it again, which is needed because
                // holders are recycled.
                if (help.getAdapterPosition() == getItemCount() - 1){
                    help.setVisible(R.id.v_shop_line,false);
                } else {
                    help.setVisible(R.id.v_shop_line,true);
                }
                break;
            default:
                break;
        }
    }
}
