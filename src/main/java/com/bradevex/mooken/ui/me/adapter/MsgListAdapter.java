package com.bradevex.mooken.ui.me.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.minedom.MsgInfoItem;
import com.bradevex.mooken.utils.TimeUtils;

import java.util.ArrayList;

/**
 * Binds one message row: title, content, time, and the red dot of an unread message.
 */
public class MsgListAdapter extends  BaseQuickAdapter<MsgInfoItem, BaseViewHolder> {
    public MsgListAdapter(@LayoutRes int layoutResId, ArrayList<MsgInfoItem> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgInfoItem item) {
        bindMsgItem(helper, item);
    }

    protected void bindMsgItem(BaseViewHolder helper, MsgInfoItem item) {
        helper.setText(R.id.tv_mine_msg_title, item.getTitle());
        helper.setText(R.id.tv_mine_msg_content, item.getContent());
        helper.setText(R.id.tv_mine_msg_createtime, TimeUtils.formatCountdown(item.getCreateTime()));
        // Status 0 (unread) shows the red dot, every other value hides it.
        helper.getView(R.id.iv_msg_red_point).setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
    }
}
