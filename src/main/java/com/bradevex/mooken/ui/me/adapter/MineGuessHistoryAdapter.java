/*
 * Binds guess-history rows of a multi-type list in which only view type 2 is registered. convert
 * passes each row to bindHistoryItem. For rows of that type it casts the item to
 * MineGuessHistoryV2Item and fills the handicap title, the chosen option and the cast amount.
 * setStatusLabel and setProfitLabel then pick text and color from the item's status code, 0 to 3.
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

import java.util.ArrayList;

public class MineGuessHistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int MINE_GUESS_HISTORY_ITEM = 2;
    public MineGuessHistoryAdapter(ArrayList<MultiItemEntity> datas) {
        super(datas);
        // Registering this type with its layout is what lets bindHistoryItem safely cast rows of
        // type 2 to MineGuessHistoryV2Item.
        addItemType(MINE_GUESS_HISTORY_ITEM, R.layout.item_mine_guess_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        bindHistoryItem(helper, item);
    }

    protected void bindHistoryItem(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()){
            case MINE_GUESS_HISTORY_ITEM:
                MineGuessHistoryV2Item mineGuessHistoryItem=(MineGuessHistoryV2Item) item;
                //数据填充
                helper.setText(R.id.tv_race_name, mineGuessHistoryItem.getCompetitionHandicapTitle()==null?"--":mineGuessHistoryItem.getCompetitionHandicapTitle());
                // A null option name shows the fixed placeholder; otherwise the name is appended
                // to "我猜:@".
                helper.setText(R.id.tv_mine_play_game_name, mineGuessHistoryItem.getCompetitionHandicapItemName()==null?"我猜：@ - - ":"我猜:@"+mineGuessHistoryItem.getCompetitionHandicapItemName());
                // The cast value is formatted by NumberFormatUtils.formatNumberDown with 0 as its
                // second argument and prefixed with "碎片 ".
                helper.setText(R.id.tv_mine_play_game_cost,"碎片 "+ NumberFormatUtils.formatNumberDown(Double.valueOf(mineGuessHistoryItem.getCastValue()),0));
                setStatusLabel((TextView) helper.getView(R.id.tv_mine_play_status),mineGuessHistoryItem);
                setProfitLabel((TextView) helper.getView(R.id.tv_mine_play_win_debris),mineGuessHistoryItem);
            default:
                break;
        }
    }

    /**
     * Maps the status to a label and a color: 0 is "待结算" in blue, 1 "赢" in green, 2 "输" in orange
     * and 3 "流局" in grey. A null item returns at once, so the view keeps whatever it showed
     * before.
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
     * Picks the profit text by status: 0 gives an empty string, 1 the winnings, 2 the stake with a
     * minus sign and 3 the refund message. A null item returns without touching the view.
     */
    public void setProfitLabel(TextView view, MineGuessHistoryV2Item competitionsDOSItem) {
        String profitStr="";
        int   profitColor=-1;
        if(competitionsDOSItem==null){
            return;
        }
        switch (competitionsDOSItem.getStatus()){
            case 0:
                profitStr="";
                profitColor=R.color.color_dark_66;
                break;
            case 1:
                // Winnings are cast value times odds. A cast of 100 at odds 1.85 gives 185.0,
                // which is passed to formatNumberDown with 2 and shown after "+ ".
                profitStr="+ "+NumberFormatUtils.formatNumberDown(competitionsDOSItem.getCastValue()*competitionsDOSItem.getOdds(),2);
                profitColor=R.color.green_32DB9C;
                break;
            case 2:
                profitStr="- "+NumberFormatUtils.formatNumberDown((double) competitionsDOSItem.getCastValue(),0);
                profitColor=R.color.color_orange_ff7b7b;
                break;
            case 3:
                profitStr="竞猜使用碎片已退回";
                profitColor=R.color.green_32DB9C;
                break;
        }
        view.setText(profitStr);
        view.setTextColor(mContext.getResources().getColor(profitColor));
        // Empty text, as for status 0, hides the view, so a pending row shows no profit line. Any
        // other text makes the view visible again, which a recycled row needs.
        if(profitStr.equals("")){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
