/*
 * Shows the detail pictures of a goods item as a vertical list of images. Each bind loads one URL
 * into the row's image, using the same rounded drawable while loading and on failure.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

public class GoodsDetailPicsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public GoodsDetailPicsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindPic(helper, item);
    }

    protected void bindPic(BaseViewHolder helper, String pic) {
        ImageView ivDetailsPic= helper.getView(R.id.iv_goods_detail_pic);
        // The same rounded drawable serves as the placeholder and the error image, so a failed
        // load looks the same as one still loading.
        ImageLoader2.with(mContext)
                .load(pic)
                .placeholder(R.drawable.yuanjiaoqianse_8)
                .error(R.drawable.yuanjiaoqianse_8)
                .into(ivDetailsPic);
    }
}
