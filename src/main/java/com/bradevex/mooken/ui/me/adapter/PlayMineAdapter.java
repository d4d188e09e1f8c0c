/*
 * Fills rows of a user's guess history, all of view type 2 using item_mine_guess. convert casts
 * each item and passes it to bindGuessItem. That method sets the status text and colour, time,
 * intro, both player images, the chosen side and the fragment cost. A status of 4 greys both
 * images through desaturate, and any other status clears the filter. Guess type, guess category,
 * status and the win-fragment value together decide which optional views are shown and what the
 * win line says.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.MineGuessHistoryItem;
import com.bradevex.mooken.utils.GuessStatusUtils;

import java.util.ArrayList;

public class PlayMineAdapter extends BaseMultiItemQuickAdapter {

    public PlayMineAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        // Type 2 is the only registered type, so items must report 2 to be drawn with the guess
        // layout.
        addItemType(2, R.layout.item_mine_guess);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be a MultiItemEntity. For type 2, bindGuessItem then narrows it to
        // MineGuessHistoryItem.
        bindGuessItem(helper, (MultiItemEntity) item);
    }

    protected void bindGuessItem(BaseViewHolder helper, MultiItemEntity item) {

        // Only view type 2 is handled. A row of any other type is left unbound.
        switch (helper.getItemViewType()) {
            case 2: {
                MineGuessHistoryItem historyItem = (MineGuessHistoryItem) item;
                TextView tvStatus = helper.getView(R.id.tv_mine_play_status);
                tvStatus.setText(GuessStatusUtils.getStatusText(historyItem.getGuessStatus()));
                // Text and colour both come from the same status code, so they always match.
                tvStatus.setTextColor(GuessStatusUtils.getStatusColor(mContext, historyItem.getGuessStatus()));
                helper.setText(R.id.tv_mine_play_time, historyItem.getGuessStartTime());
                helper.setText(R.id.tv_mine_play_guesslabel, historyItem.getGuessIntro());

                TextView tvVS = helper.getView(R.id.tv_vs);
                ImageView ivLeft = helper.getView(R.id.iv_mine_play_team_logo_left);
                ImageView ivRight = helper.getView(R.id.iv_mine_play_team_logo_right);
                Glide.with(mContext).load(historyItem.getLeftPlayerImage())
                        .into(ivLeft);
                Glide.with(mContext).load(historyItem.getRightPlayerImage())
                        .into(ivRight);
                if (historyItem.getGuessStatus() == 4) {
                    // 状态为4时左右两个队伍图标变灰
                    desaturate(ivLeft);
                    desaturate(ivRight);
                } else {
                    // The filter is cleared explicitly because a recycled row that last showed a
                    // status-4 entry would otherwise keep grey images.
                    ivLeft.clearColorFilter();
                    ivRight.clearColorFilter();
                }
                helper.setText(R.id.tv_mine_play_game_name, "我猜" + historyItem.getGuessSide());
                helper.setText(R.id.tv_mine_play_game_cost, historyItem.getCastDebris() + "碎片");
                // Guess type 0 shows the win line and other types hide it. The win-fragment check
                // below can still hide it for type 0.
                if (historyItem.getGuessType() == 0) {
                    helper.getView(R.id.tv_mine_play_win_debris).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_mine_play_win_debris).setVisibility(View.GONE);
                }
                // Category 0 shows the VS label, the right logo and the right player name. Other
                // categories hide the right logo and the right player name.
                if (historyItem.getGuessCategory() == 0) {
                    helper.getView(R.id.tv_vs).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_mine_play_team_logo_right).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_right_player).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_mine_play_team_logo_right).setVisibility(View.GONE);
                    helper.getView(R.id.tv_right_player).setVisibility(View.GONE);
                }
                // A winDebris of null or the literal string "null" counts as missing and shows
                // 获得0碎片 without changing visibility. A present value is shown in green only when
                // status is neither 0 nor 4; otherwise the line is hidden. For example, status 4
                // with winDebris "12" hides the line.
                if (historyItem.getWinDebris() != null && !historyItem.getWinDebris().equals("null")) {
                    if (historyItem.getGuessStatus() != 0 && historyItem.getGuessStatus() != 4) {
                        helper.setText(R.id.tv_mine_play_win_debris, Html.fromHtml("获得<font color='#0F9A08'>" + historyItem.getWinDebris() + "</font>碎片"));
                    } else {
                        helper.getView(R.id.tv_mine_play_win_debris).setVisibility(View.GONE);
                    }
                } else {
                    helper.setText(R.id.tv_mine_play_win_debris, Html.fromHtml("获得<font color='#0F9A08'>0</font>碎片"));
                }
                break;
            }
        }
    }

    /**
     * A saturation of 0 turns every pixel grey and keeps its brightness. The filter stays on the
     * view until clearColorFilter is called.
     */
    public void desaturate(ImageView ivGif) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        ivGif.setColorFilter(filter);
    }
}
