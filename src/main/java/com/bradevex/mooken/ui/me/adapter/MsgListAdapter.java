package com.bradevex.mooken.ui.me.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.network.response.entities.minedom.MsgInfoItem;

import java.util.ArrayList;

/**
 * Rows show only the given layout, because bindMsgItem sets no per-item data.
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

    }
}
