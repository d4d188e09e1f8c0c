/*
 * Binds one congratulation line per award log, putting the player's nickname and the odds multiple
 * into a fixed message; the data list may be null.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.CustomerH5GameAwardLogList;

import java.util.List;

public class GuessScrollAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindWinnerText(baseViewHolder,(CustomerH5GameAwardLogList)o);
    }

    public GuessScrollAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindWinnerText(BaseViewHolder baseViewHolder,CustomerH5GameAwardLogList customerH5GameAwardLogList){
        // Plain string concatenation, so a null nickname or odds is printed as "null".
        baseViewHolder.setText(R.id.tv_item_guess_scroll,"恭喜"+customerH5GameAwardLogList.customerNickName+"获得"+customerH5GameAwardLogList.odds+"倍奖励！");
    }
}
