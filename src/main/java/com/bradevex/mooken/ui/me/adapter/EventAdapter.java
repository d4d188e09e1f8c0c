/*
 * Binds each event as a banner image, loaded from its URL with a placeholder, plus an unread
 * marker. The marker's visibility follows the unReadSign flag.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.EventInfo;
import com.me.multi_image_selector.ImageLoader2;

public class EventAdapter extends BaseQuickAdapter<EventInfo,BaseViewHolder>{
    public EventAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventInfo eventInfo) {
        bindEvent(helper,eventInfo);
    }

    protected void bindEvent(BaseViewHolder helper, EventInfo eventInfo) {
        ImageView ivEvent = helper.getView(R.id.img_event);
        ImageLoader2.with(mContext)
                .load(eventInfo.imageUrl)
                .placeholder(R.drawable.zhijiaoqianse)
                .error(R.drawable.zhijiaoqianse)
                .into(ivEvent);
        // Both branches set the visibility explicitly, so a recycled row never keeps the unread
        // marker of an earlier event.
        if (eventInfo.unReadSign) {
            helper.setVisible(R.id.iv_unreadsign, true);
        } else {
            helper.setVisible(R.id.iv_unreadsign, false);
        }
    }
}
