/*
 * Shows a list of drawable resource IDs, setting each one as the image of its row's
 * img_guess_banner.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;

import java.util.List;

public class GuessBannerAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object data) {
        // Each item must be an Integer resource ID; any other object makes this cast throw
        // ClassCastException.
        bindItem(baseViewHolder, (Integer) data);
    }

    public GuessBannerAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img_guess_banner, item);
    }
}
