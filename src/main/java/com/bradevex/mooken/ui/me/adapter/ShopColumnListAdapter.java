/*
 * Holds GoodsInfo rows inflated from a layout chosen by the caller. convert casts each item to
 * GoodsInfo and hands it to bindGoodsInfo, which sets no views, so each row shows its layout as
 * inflated.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.network.response.entities.GoodsInfo;

import java.util.List;

public class ShopColumnListAdapter extends BaseQuickAdapter {

    public ShopColumnListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoodsInfo(helper, (GoodsInfo) item);
    }

    protected void bindGoodsInfo(BaseViewHolder helper, GoodsInfo item) {
    }
}
