/*
 * Shows each gift as a row with its name, description, count and image. The data list comes in
 * through the constructor, and each bind copies the gift's fields into the row's views.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GiftInfoBean;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;

public class GiftsListAdapter extends BaseQuickAdapter<GiftInfoBean, BaseViewHolder> {

    public GiftsListAdapter(@LayoutRes int layoutResId, ArrayList<GiftInfoBean> giftsList) {
        super(layoutResId, giftsList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftInfoBean item) {
        bindGift(helper,item);
    }

    protected void bindGift(BaseViewHolder helper, GiftInfoBean giftInfo) {
        helper.setText(R.id.tv_mine_gifts_name,giftInfo.getName());
        helper.setText(R.id.tv_mine_gifts_desc,giftInfo.getDescription());
        // The value is turned into a String first, because setText with a plain int would be read
        // as a string resource id.
        helper.setText(R.id.tv_mine_gifts_counts,String.valueOf(giftInfo.getValue()));
        ImageView imgGift= helper.getView(R.id.img_mine_gift_img);
        // No placeholder or error drawable is set, so failed or pending loads rely on the loader's
        // default behaviour.
        ImageLoader2.with(mContext)
                .load(giftInfo.getImageUrl())
                .into(imgGift);
    }
}
