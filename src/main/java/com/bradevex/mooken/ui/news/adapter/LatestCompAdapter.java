/*
 * Deprecated adapter for GuessRecords items: it passes its layout and data to BaseQuickAdapter,
 * but convert binds nothing, so every row shows its layout unchanged.
 */
package com.bradevex.mooken.ui.news.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.network.response.entities.GuessRecords;

import java.util.List;

/**
 * 最新赛事 Adapter
 */
@Deprecated
public class LatestCompAdapter extends BaseQuickAdapter<GuessRecords, BaseViewHolder> {


    public LatestCompAdapter(int layoutResId, @Nullable List<GuessRecords> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessRecords item) {

    }
}
