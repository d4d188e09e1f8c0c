/*
 * Binds each handicap entry of one match into a row showing the two sides' odds, a title and a
 * status text, and opens the match detail screen on tap. The library calls convert for each row it
 * shows, which hands off to convertHandicap. The match given to the constructor is shared by every
 * row, and the click sends that match rather than the handicap.
 */
package com.bradevex.mooken.ui.match.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.GuessGameHandicapListBean;
import com.bradevex.mooken.network.response.entities.MatchGuessItem;
import com.bradevex.mooken.ui.match.activity.MatchDetailActivity;
import com.bradevex.mooken.utils.MatchStatusUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;

import java.util.List;

/**
 * Describe: 大盘竞猜的列表适配器
 */
public class BigHandicapAdapter extends BaseQuickAdapter<GuessGameHandicapListBean, BaseViewHolder> {

    /**
     * Match that owns every handicap in this list; each row's click puts its id and the object
     * itself into the intent.
     */
    private final GameMatchBean gameMatch;

    public BigHandicapAdapter(int layoutResId, @Nullable List<GuessGameHandicapListBean> data, GameMatchBean gameMatch) {
        super(layoutResId, data);
        this.gameMatch = gameMatch;
    }

    protected void convertHandicap(BaseViewHolder holder, GuessGameHandicapListBean handicap) {
        // Odds are written only when at least two guess items exist. Items 0 and 1 are read as the
        // left and right sides, and any further items are ignored; with fewer items the odds views
        // are left as they are.
        if (handicap.getGuessGameItemList() != null && handicap.getGuessGameItemList().size() > 1) {
            // When both odds are exactly 0, the fixed "0.00" text is used instead of formatting.
            // Otherwise each value goes through formatNumberDown with 2 decimals.
            if (handicap.getGuessGameItemList().get(0).getOdds() == 0 && handicap.getGuessGameItemList().get(1).getOdds() == 0){
                holder.setText(R.id.tv_guess_game_left_support, "0.00");
                holder.setText(R.id.tv_guess_game_right_support, "0.00");
            }else {
                holder.setText(R.id.tv_guess_game_left_support, NumberFormatUtils.formatNumberDown(handicap.getGuessGameItemList().get(0).getOdds(), 2));
                holder.setText(R.id.tv_guess_game_right_support, NumberFormatUtils.formatNumberDown(handicap.getGuessGameItemList().get(1).getOdds(), 2));
            }
        }

        // A null title shows a placeholder dash string instead.
        holder.setText(R.id.tv_guess_game_title, handicap.getTitle() == null ? "- - " : handicap.getTitle());
        holder.setText(R.id.tv_guess_game_start_time, MatchStatusUtils.getStatusText(handicap.getStatus()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MatchDetailActivity.class);
            intent.putExtra("FromFiled",gameMatch.getId());
            intent.putExtra("FromFiled2",gameMatch);
            mContext.startActivity(intent);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessGameHandicapListBean item) {
        convertHandicap(helper, item);
    }
}
