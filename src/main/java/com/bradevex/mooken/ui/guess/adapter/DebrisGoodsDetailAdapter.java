/*
 * Binds a goods detail page made of mixed rows in one RecyclerView: an image banner, a
 * name-and-price block, a shipping tip line and a nested list of detail pictures. Each row's type
 * code picks one of four layouts registered in the constructor. bindItem then casts the row to the
 * entity class for that code before filling its views.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.GlideImageLoader;
import com.bradevex.mooken.network.response.entities.GoodsInfoDetailPics;
import com.bradevex.mooken.network.response.entities.GoodsInfoOutlineInfo;
import com.bradevex.mooken.network.response.entities.GoodsInfoTipsInfo;
import com.bradevex.mooken.network.response.entities.minedom.BannerEntity;
import com.bradevex.mooken.ui.me.adapter.GoodsDetailPicsAdapter;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class DebrisGoodsDetailAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Codes 1 to 4 must match what each row's getItemType returns; this adapter registers a layout
     * for no other code.
     */
    public DebrisGoodsDetailAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_goods_banner);
        addItemType(2, R.layout.item_debris_goods_simple_descr);
        addItemType(3, R.layout.item_goods_simple_descr_tips);
        addItemType(4, R.layout.item_goods_details_pics);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MultiItemEntity) item);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        // The switch reads the holder's view type, not the item itself, so each cast holds only if
        // the item's class agrees with its type code; a mismatch throws ClassCastException.
        switch (helper.getItemViewType()) {
            case 1:
                BannerEntity thiz = (BannerEntity) item;
                Banner banner = helper.getView(R.id.banner_goods_details);
                // The banner auto-advances every 8000 ms. The URLs are copied into a new list
                // before setImages, and a null banner list would throw NullPointerException in the
                // loop.
                banner.setDelayTime(8000);
                banner.setImageLoader(new GlideImageLoader());
                List src = new ArrayList();
                for (String url : thiz.getBannerList()) {
                    src.add(url);
                }
                banner.setImages(src);
                banner.start();
                break;

            case 2:
                GoodsInfoOutlineInfo info = (GoodsInfoOutlineInfo) item;
                helper.setText(R.id.tv_goods_name, info.getName());
                helper.setText(R.id.tv_goods_price, NumberFormatUtils.formatYiAmount(Double.valueOf(info.getCurrentPrice())));
                helper.setText(R.id.tv_original_price, "￥" + info.getOriginalPrice());
                helper.setText(R.id.tv_goods_brand_value, info.getBrand());
                ((TextView) helper.getView(R.id.tv_goods_price)).setIncludeFontPadding(false);
                TextView originalPrice = helper.getView(R.id.tv_original_price);
                // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags keeps any flags
                // already set while striking through the original price.
                originalPrice.getPaint().setFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.tv_remain_goods_counts, "剩余" + info.getLeftNum() + "份");
                break;

            case 3:
                GoodsInfoTipsInfo tipsInfo = (GoodsInfoTipsInfo) item;
                // Only tip types 1 and 2 write text; for any other type, tv_little_text_2 keeps
                // whatever the layout or a recycled row last left there.
                switch (tipsInfo.getType()) {
                    case 1:
                        helper.setText(R.id.tv_little_text_2, "在线发货");
                        break;

                    case 2:
                        helper.setText(R.id.tv_little_text_2, "包邮");
                        break;
                }
                break;

            case 4:
                GoodsInfoDetailPics picsInfo = (GoodsInfoDetailPics) item;
                RecyclerView recy_pics = helper.getView(R.id.recy_goods_details_pics);
                List<String> picsSrc = new ArrayList<>();
                for (String url : picsInfo.getPics()) {
                    picsSrc.add(url);
                }
                // A new GoodsDetailPicsAdapter and a vertical LinearLayoutManager are built on
                // every bind of this row. Turning off focusable-in-touch-mode stops the nested
                // list from taking focus on touch.
                GoodsDetailPicsAdapter picsAdapter = new GoodsDetailPicsAdapter(R.layout.goods_detail_pic, picsSrc);
                recy_pics.setLayoutManager(new LinearLayoutManager(mContext));
                recy_pics.setAdapter(picsAdapter);
                recy_pics.setFocusableInTouchMode(false);
                break;
        }
    }
}
