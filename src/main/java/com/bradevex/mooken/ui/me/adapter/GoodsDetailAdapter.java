/*
 * Builds the goods detail page as a list of mixed sections. Type 1 is a banner carousel, type 2 is
 * name, price, original price and brand, type 3 is a shipping tip, and type 4 is a nested list of
 * detail pictures. The view type registered for each layout decides which entity class each item
 * is cast to, so every item's type must match its class.
 */
package com.bradevex.mooken.ui.me.adapter;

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
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public GoodsDetailAdapter(List data) {
        super(data);
        // Each item's view type must equal the number registered here for its layout; bindDetail
        // casts based on that same number.
        addItemType(1, R.layout.item_goods_banner);
        addItemType(2, R.layout.item_goods_simple_descr);
        addItemType(3, R.layout.item_goods_simple_descr_tips);
        addItemType(4,R.layout.item_goods_details_pics);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindDetail(helper,item);
    }

    protected void bindDetail(BaseViewHolder helper, MultiItemEntity item) {
        // The cast in each case throws ClassCastException if an item reports a type that does not
        // match its entity class.
        switch (helper.getItemViewType()) {
            case 1:
                BannerEntity bannerEntity = (BannerEntity) item;

                Banner banner=helper.getView(R.id.banner_goods_details);
                //设置轮播间隔时间
                banner.setDelayTime(8000);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                ArrayList<String> urls=new ArrayList<>();
                // The URLs are copied into a fresh ArrayList before they are handed to the banner.
                for (String url:bannerEntity.getBannerList()){
                    urls.add(url);
                }
                //设置图片集合
                banner.setImages(urls);
                //banner设置方法全部调用完毕时最后调用
                banner.start();
                break;
            case 2:
                GoodsInfoOutlineInfo outlineInfo = (GoodsInfoOutlineInfo) item;
                helper.setText(R.id.tv_goods_name, outlineInfo.getName());
                // The current price is parsed with Double.valueOf, so a value that cannot be
                // parsed throws NumberFormatException.
                helper.setText(R.id.tv_goods_price, NumberFormatUtils.formatUpFixed(Double.valueOf(outlineInfo.getCurrentPrice()),1));
                // The original price gets a "￥" prefix and is struck through below.
                helper.setText(R.id.tv_original_price, "￥" +outlineInfo.getOriginalPrice());
                helper.setText(R.id.tv_goods_brand_value,outlineInfo.getBrand());
                ((TextView)helper.getView(R.id.tv_goods_price)).setIncludeFontPadding(false);
                ((TextView)helper.getView(R.id.tv_original_price)).getPaint().setFlags(((TextView)helper.getView(R.id.tv_original_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
                break;
            case 3:
                GoodsInfoTipsInfo tipsInfo = (GoodsInfoTipsInfo) item;
                // Any tip type other than 0 or 1 leaves tv_little_text_2 with whatever text it
                // already had.
                switch (tipsInfo.getType()) {
                    case 0:
                        helper.setText(R.id.tv_little_text_2, "包邮");
                        break;
                    case 1:
                        helper.setText(R.id.tv_little_text_2, "在线发货");
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                GoodsInfoDetailPics goodsInfoDetailPicsPics = (GoodsInfoDetailPics) item;
                RecyclerView recyDetailPics=helper.getView(R.id.recy_goods_details_pics);
                ArrayList<String> pics=new ArrayList<>();
                for (String pic:goodsInfoDetailPicsPics.getPics()){
                    pics.add(pic);
                }
                // A new inner adapter and layout manager are created on every bind of this
                // section.
                GoodsDetailPicsAdapter picsAdapter=new GoodsDetailPicsAdapter(R.layout.goods_detail_pic,pics);
                recyDetailPics.setLayoutManager(new LinearLayoutManager(mContext));
                recyDetailPics.setAdapter(picsAdapter);
                // Stops the inner list from taking focus in touch mode.
                recyDetailPics.setFocusableInTouchMode(false);
                break;
        }
    }
}
