/*
 * Binds the "my guess plans" list, a multi-type list in which only view type 2 is registered.
 * convert passes each row to bindV2Item. It casts the row to MineGuessHistoryV2Item and fills the
 * match state, the last cast time, the two sides or the league, the match name, the handicap, the
 * chosen option, the stake and the profit. setGuessStatus reads the match-state string and
 * setProfitLabel reads the settlement status code, 0 to 3. setStatusLabel maps the same code to a
 * result label and color.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.MineGuessHistoryV2Item;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 我的竞猜方案
 */
public class MineGuessHistoryv2Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Type of the only row kind. The constructor ties it to item_mine_guess_historyv2_item, and
     * bindV2Item binds nothing for any other type.
     */
    public static final int MINE_GUESSv2_HISTORY_ITEM=2;
    public MineGuessHistoryv2Adapter(ArrayList<MultiItemEntity> datas) {
        super(datas);
        addItemType(MINE_GUESSv2_HISTORY_ITEM, R.layout.item_mine_guess_historyv2_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindV2Item(helper, item);
    }

    protected void bindV2Item(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()){
            case MINE_GUESSv2_HISTORY_ITEM:
                MineGuessHistoryV2Item mineGuessHistoryV2Item=(MineGuessHistoryV2Item)item;
                //数据填充
                setGuessStatus((TextView) helper.getView(R.id.tv_guess_status),mineGuessHistoryV2Item);
                TextView tv_join_time=((TextView) helper.getView(R.id.tv_join_time));
                // The join time shown is the item's last cast time, formatted by
                // TimeUtils.formatCountdown.
                tv_join_time.setText(TimeUtils.formatCountdown(mineGuessHistoryV2Item.getLastCastTime()));
                //比赛双方
                TextView tv_match_palyername=((TextView) helper.getView(R.id.tv_match_palyername));
                // Pattern "1" shows two players as "A VS B". A null list or fewer than two entries
                // shows "- VS -", and each null name becomes "--". Pattern "2" shows the league
                // name. Any other value shows "--".
                if(mineGuessHistoryV2Item.getPatternType().equals("1")){
                    // The null check and the size check run before get(0) and get(1), so those
                    // reads are only reached with at least two players.
                    if(mineGuessHistoryV2Item.getCompetitionPlayers()==null){
                        tv_match_palyername.setText("-"+" VS "+"-");
                    }else {
                        if(mineGuessHistoryV2Item.getCompetitionPlayers().size()<2){
                            tv_match_palyername.setText("-"+" VS "+"-");
                        }else {
                            tv_match_palyername.setText((mineGuessHistoryV2Item.getCompetitionPlayers().get(0).getName()==null?"--":mineGuessHistoryV2Item.getCompetitionPlayers().get(0).getName())+" VS "
                                    +(mineGuessHistoryV2Item.getCompetitionPlayers().get(1).getName()==null?"--":mineGuessHistoryV2Item.getCompetitionPlayers().get(1).getName()));
                        }

                    }

                }else if(mineGuessHistoryV2Item.getPatternType().equals("2")){
                    tv_match_palyername.setText(mineGuessHistoryV2Item.getLeagueName());
                }else {
                    tv_match_palyername.setText("--");
                }
                //比赛名称
                TextView tv_match_name=((TextView) helper.getView(R.id.tv_match_name));
                tv_match_name.setText(mineGuessHistoryV2Item.getCompetitionName());
                //竞猜内容玩法
                helper.setText(R.id.tv_guess_handicap_name,mineGuessHistoryV2Item.getCompetitionHandicapTitle()==null?"--":mineGuessHistoryV2Item.getCompetitionHandicapTitle());
                //竞猜选择参与方
               helper.setText(R.id.tv_guess_win_part,mineGuessHistoryV2Item.getCompetitionHandicapItemName()==null?" - - ":mineGuessHistoryV2Item.getCompetitionHandicapItemName());
                // The stake uses NumberFormatUtils.formatYiAmount, the same formatter that
                // setProfitLabel uses for its amounts.
                helper.setText(R.id.tv_guess_take_debris, NumberFormatUtils.formatYiAmount(Double.valueOf(mineGuessHistoryV2Item.getCastValue())));
                setProfitLabel((TextView) helper.getView(R.id.tv_guess_profit),mineGuessHistoryV2Item);
                break;
            default:
                break;
        }

    }

    /**
     * Maps the match-state string: "0" is "未开始" in orange, "1" "比赛中" in grey and "2" "已结束" in
     * green. Any other string shows "--" in the preset green. A null item returns without touching
     * the view.
     */
    private void setGuessStatus(TextView view, MineGuessHistoryV2Item mineGuessHistoryV2Item) {
        String guessStatus="";
        // Green is preset so that the default branch, which sets no color of its own, still has a
        // color resource to apply.
        int  guessStatusColor=R.color.green_32DB9C;
        if(mineGuessHistoryV2Item==null){
            return;
        }
        switch (mineGuessHistoryV2Item.getCompetitionStatus()){
            case "0":
                guessStatus="未开始";
                guessStatusColor=R.color.orange_FF745E;
                break;
            case "1":
                guessStatus="比赛中";
                guessStatusColor=R.color.color_dark_99;
                break;
            case "2":
                guessStatus="已结束";
                guessStatusColor=R.color.green_32DB9C;
                break;
            default:
                guessStatus="--";
                break;
        }
        view.setText(guessStatus);
        view.setTextColor(mContext.getResources().getColor(guessStatusColor));
    }

    /**
     * Maps the settlement status to a label and a color: 0 is "待结算" in blue, 1 "赢" in green, 2 "输"
     * in orange and 3 "流局" in grey. A null item leaves the view as it was.
     */
    public void  setStatusLabel(TextView view, MineGuessHistoryV2Item competitionsDOSItem){
        String resultStr="";
        int  resultColor=-1;
        if(competitionsDOSItem==null){
            return;
        }
        switch (competitionsDOSItem.getStatus()){
            case 0:
                resultStr="待结算";
                resultColor=R.color.color_blue_1e90ff;
                break;
            case 1:
                resultStr="赢";
                resultColor=R.color.green_32DB9C;
                break;
            case 2:
                resultStr="输";
                resultColor=R.color.color_orange_ff7b7b;
                break;
            case 3:
                resultStr="流局";
                resultColor=R.color.color_dark_99;
                break;
        }
        view.setText(resultStr);
        view.setTextColor(mContext.getResources().getColor(resultColor));
    }

    /**
     * Picks the profit text by settlement status: 0 is "未结算" in orange, 1 the winnings in green, 2
     * the stake with a minus sign in orange and 3 "流局" in green. A null item returns at once.
     */
    public void setProfitLabel(TextView view, MineGuessHistoryV2Item competitionsDOSItem) {
        String profitStr="";
        int   profitColor=-1;
        if(competitionsDOSItem==null){
            return;
        }
        switch (competitionsDOSItem.getStatus()){
            case 0:
                profitStr="未结算";
                profitColor=R.color.color_orange_ff7b7b;
                break;
            case 1:
                // Winnings are cast value times odds. A cast of 50 at odds 2.0 gives 100.0, which
                // is formatted by formatYiAmount and shown after "+ ".
                profitStr="+ "+ NumberFormatUtils.formatYiAmount(Double.valueOf(competitionsDOSItem.getCastValue()*competitionsDOSItem.getOdds()));
                profitColor=R.color.green_32DB9C;
                break;
            case 2:
                profitStr="- "+ NumberFormatUtils.formatYiAmount(Double.valueOf(competitionsDOSItem.getCastValue()));
                profitColor=R.color.color_orange_ff7b7b;
                break;
            case 3:
                profitStr="流局";
                profitColor=R.color.green_32DB9C;
                break;
        }
        view.setText(profitStr);
        view.setTextColor(mContext.getResources().getColor(profitColor));
        // Only text left empty hides the view. Statuses 0 to 3 all set text, so rows with those
        // statuses keep the view visible.
        if(profitStr.equals("")){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
