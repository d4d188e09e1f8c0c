/*
 * Binds guess rows. Each TestGameDetailGuessInfo2 fills the title, join, end time and support
 * texts. Its two victory buttons get a shared rounded background and a two-line label of team name
 * over odds, styled with spans. Both buttons are registered as child clicks, so the list's owner
 * receives them through the base adapter's child click listener.
 */
package com.bradevex.mooken.ui.game.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.TestGameDetailGuessInfo2;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.ShapeUtils;

import java.util.List;

public class GameDetailGuessAdapter extends BaseQuickAdapter{

    /**
     * Created on the first bind and then reused for both buttons of every row.
     */
    private Drawable backgroundDrawable;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertGuess(helper,(TestGameDetailGuessInfo2) item);

    }

    public GameDetailGuessAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void convertGuess(BaseViewHolder helper, TestGameDetailGuessInfo2 item){
        if (null == backgroundDrawable){
            // Both color arguments are the same value, and the 1dp and 5dp sizes are converted to
            // pixels for the device density.
            backgroundDrawable = ShapeUtils.createGradientDrawable(Color.parseColor("#FFCFAD"), DensityUtils.dpToPx(mContext,1), Color.parseColor("#FFCFAD"), DensityUtils.dpToPx(mContext,5));
        }
        helper
                .setText(R.id.tv_game_detail_guess_title,item.title)
                .setText(R.id.tv_game_detail_guess_join,item.join)
                .setText(R.id.tv_game_detail_guess_end_time,item.endTime)
                .setText(R.id.tv_game_detail_guess_support_1,item.support1)
                .setText(R.id.tv_game_detail_guess_support_2,item.support2)
                .addOnClickListener(R.id.tv_game_detail_guess_victory_1)
                .addOnClickListener(R.id.tv_game_detail_guess_victory_2);

        TextView v_victory_1 = helper.getView(R.id.tv_game_detail_guess_victory_1);
        TextView v_victory_2 = helper.getView(R.id.tv_game_detail_guess_victory_2);

        v_victory_1.setBackground(backgroundDrawable);
        v_victory_2.setBackground(backgroundDrawable);

        // The label is the team name, a line break and the odds; for example, team "AB" and odds
        // "1.5" give "AB\n1.5".
        SpannableString spannableString_1 = new SpannableString(item.team1+"\n"+item.odds1);
        SpannableString spannableString_2 = new SpannableString(item.team2+"\n"+item.odds2);

        ForegroundColorSpan retForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B90000"));
        ForegroundColorSpan victoryForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#00AA08"));
        AbsoluteSizeSpan subReduceAbsoluteSizeSpan = new AbsoluteSizeSpan(10,true);

        // Spans start at the team name's length, so they cover the line break and the odds but not
        // the name; in "AB\n1.5" that is indices 2 to 6. The left odds are dark red and the right
        // odds are green.
        spannableString_1.setSpan(retForegroundColorSpan,item.team1.length(),spannableString_1.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString_2.setSpan(victoryForegroundColorSpan,item.team2.length(),spannableString_2.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // One 10dp size span object is attached to both labels; the true flag makes 10 a dip value
        // rather than pixels.
        spannableString_1.setSpan(subReduceAbsoluteSizeSpan,item.team1.length(),spannableString_1.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString_2.setSpan(subReduceAbsoluteSizeSpan,item.team2.length(),spannableString_2.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        v_victory_1.setText(spannableString_1);
        v_victory_2.setText(spannableString_2);
    }
}
