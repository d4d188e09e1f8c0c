/*
 * Lists v2 shop goods in a single row type, 2, using item_shopv2_content. Each GoodsInfov2
 * supplies a cover image, a physical or virtual tag, a name and a price in fragments. The adapter
 * starts with no data.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GoodsInfov2;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.me.multi_image_selector.ImageLoader2;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * 商城v2版本用到的商品列表。
 */
public class ShopHotv2Adapter extends BaseMultiItemQuickAdapter {

    public ShopHotv2Adapter() {
        super(null);
        addItemType(2, R.layout.item_shopv2_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a GoodsInfov2, or this cast throws.
        bindGoodsV2Item(helper, (GoodsInfov2) item);
    }

    protected void bindGoodsV2Item(BaseViewHolder helper, GoodsInfov2 item) {
        switch (helper.getItemViewType()) {
            case 2:
                GoodsInfov2 shopHotItem = item;
                ImageView ivImage = helper.getView(R.id.iv_goods_image);
                ImageLoader2.with(mContext).load(shopHotItem.getRecommendUrl())
                        .placeholder(R.drawable.zhijiaoshense).error(R.drawable.zhijiaoshense)
                        .fitCenter().into(ivImage);

                SimpleTagImageView vTag = helper.getView(R.id.siv_goods_type_tag);
                int groupStatus = shopHotItem.getGroupStatus();
                // A group status of 2 labels the good 实体, and any other value labels it 虚拟.
                vTag.setTagText(groupStatus == 2 ? "实体" : "虚拟");
                helper.setText(R.id.tv_goods_name, shopHotItem.getGoodsName())
                        .setText(R.id.tv_goods_price, NumberFormatUtils.formatYiAmount(shopHotItem.getSalePrice()) + "碎片");
                break;
        }
    }
}
