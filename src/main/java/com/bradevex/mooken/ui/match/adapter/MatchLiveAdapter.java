/*
 * Binds live room entries in two layouts: type 1 as a grid cell with margins set by position, and
 * type 2 as a top header. Both load a cover image and the title, host and online count, and
 * tapping either opens the room's live URL in the in-app web view.
 */
package com.bradevex.mooken.ui.match.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.network.response.entities.matchdom.MatchLiveItemBean;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.DensityUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;

public class MatchLiveAdapter extends BaseMultiItemQuickAdapter {


    /**
     * Each item's getItemType picks the layout: 1 is a grid cell and 2 is the header.
     */
    public MatchLiveAdapter(ArrayList<MatchLiveItemBean> data) {
        super(data);
        addItemType(1, R.layout.item_match_live);
        addItemType(2, R.layout.item_match_live_topheader);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is untyped, so every item must be a MatchLiveItemBean.
        bindLiveItem(helper, (MatchLiveItemBean)item);
    }

    protected void bindLiveItem(BaseViewHolder helper, final MatchLiveItemBean item) {

        switch (item.getItemType()) {
            case 1:
                ImageView liveImg = helper.getView(R.id.iv_match_liveroom);
                // The same drawable serves as placeholder and error image, so a missing or failed
                // cover looks like a loading one.
                ImageLoader2.with(mContext).load(item.getLivePic()).placeholder(R.drawable.zhijiaoqianse).error(R.drawable.zhijiaoqianse)
                        .into(liveImg);
                helper.setText(R.id.tv_join_team, item.getLiveTitle())
                        .setText(R.id.tv_host_authorname, item.getLiverName())
                        .setText(R.id.tv_room_hot_num, item.getOnlinePeopleCount() + "");
                // Sets horizontal margins by adapter position: even positions above 0 get 7dp left
                // and 15dp right, odd positions 15dp left and 7dp right, and position 0 gets 7dp
                // on both sides. Example: position 1 gives 15/7, position 2 gives 7/15. The cast
                // needs the list to use a GridLayoutManager.
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
                // 按位置奇偶设置左右边距
                if (helper.getAdapterPosition()> 0 && helper.getAdapterPosition() % 2 == 0) {
                    params.leftMargin = DensityUtils.dp2px(mContext, 7f);
                    params.rightMargin = DensityUtils.dp2px(mContext,15f);
                    helper.itemView.setLayoutParams(params);
                }else if (helper.getAdapterPosition()> 0 && helper.getAdapterPosition() % 2 != 0) {
                    params.leftMargin =  DensityUtils.dp2px(mContext,15f);
                    params.rightMargin = DensityUtils.dp2px(mContext,7f);
                    helper.itemView.setLayoutParams(params);
                }else {
                    params.leftMargin = DensityUtils.dp2px(mContext,7f);
                    params.rightMargin = DensityUtils.dp2px(mContext,7f);
                    helper.itemView.setLayoutParams(params);
                }

                break;
            case 2:
                // The header uses its own title view id and keeps its layout margins.
                ImageView liveImg2 = helper.getView(R.id.iv_match_liveroom);
                ImageLoader2.with(mContext).load(item.getLivePic()).placeholder(R.drawable.zhijiaoqianse).error(R.drawable.zhijiaoqianse)
                        .into(liveImg2);
                helper.setText(R.id.tv_match_liveroom_name, item.getLiveTitle())
                        .setText(R.id.tv_host_authorname, item.getLiverName())
                        .setText(R.id.tv_room_hot_num, item.getOnlinePeopleCount() + "");

                break;
        }
        // Set for both types after binding, so the header and each cell open the item's live URL
        // in "pure_link" mode.
        helper.itemView.setOnClickListener(v->{
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.url = item.getLiveUrl();
            WebViewX5Activity.startWithMode(mContext,shareEntity, "pure_link");
        });
    }

}
