/*
 * Describes one handicap on a guess detail page, with its pools, timing, winning option and
 * options. The caller picks which of the three row layouts it fills by calling setType before the
 * adapter reads getItemType.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GuessHandicapInfo implements MultiItemEntity {

    public static final int TYPE_GUESS_DETAIL_TAG = 0; //标题(2选1/n选1)、参与人数和竞猜时间
    public static final int TYPE_GUESS_DETAIL_CONTENT = 1; //单个选项列表
    public static final int TYPE_GUESS_DETAIL_CONTENT_MULTI = 2; //多个选项列表

    /**
     * Starts at 0, so an entity whose type is never set reports TYPE_GUESS_DETAIL_TAG.
     */
    public int type;

    public int id;
    public String intro;
    public String title;
    public int seq;
    public String remark;
    public int guessGameId;
    public int guessCategoryGroupId;
    public int status;
    public String createTime;
    public String updateTime;
    public int takeInNum;
    public long bonusPools;
    public double platformExtractionRate;
    public double platformExtractionValue;
    public String stopTime;
    public int winItemId;
    public long virtualBonusPools;
    public long totalBonusPools;
    public String startTime;
    public String winItemName;
    public String publicWinItemDate;
    public List<GuessGameItemList> guessGameItemList;
    public GuessGame guessGame;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // Returns the stored type unchanged; nothing checks that it is one of the three constants
        // above.
        return type;
    }
}
