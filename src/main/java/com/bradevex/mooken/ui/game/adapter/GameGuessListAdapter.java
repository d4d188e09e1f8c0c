/*
 * Binds one handicap row inside a match row's inner list, showing the left odds, title, right odds
 * and start time of a Handicaps item.
 */
package com.bradevex.mooken.ui.game.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.test.Handicaps;

import java.util.List;

public class GameGuessListAdapter extends BaseQuickAdapter{

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertHandicaps(helper,(Handicaps) item);

    }

    public GameGuessListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertHandicaps(BaseViewHolder helper, Handicaps item){
        helper
                .setText(R.id.tv_guess_game_left_support,item.getLeftOdds()+"")
                .setText(R.id.tv_guess_game_title,item.getTitle())
                .setText(R.id.tv_guess_game_right_support,item.getRightOdds()+"")
                .setText(R.id.tv_guess_game_start_time,item.getDate());
    }
}
