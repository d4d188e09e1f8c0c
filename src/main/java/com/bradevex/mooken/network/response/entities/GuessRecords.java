/*
 * One match's guess as received from the server, with its timing, league, players and handicaps.
 * It acts as the top tier (level 0) of the expandable guess list, whose children are GuessHandicap
 * rows.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GuessRecords extends AbstractExpandableItem<GuessHandicap> implements MultiItemEntity {

    public int id;
    public String name;//竞猜标题
    public String startTime;//开始时间
    public String stopTime;//结束时间
    public int winPlayerId;//获胜选手
    public String createTime;
    public String updateTime;
    public long totalCastValue;
    public int publishStatus;
    public int status;//是否结算
    public String remark;

    /**
     * Defaults to 0; callers change it through setItemType so the same record can be drawn with a
     * different row layout.
     */
    public int type = 0;
    public int guessStatus;//是否已投注


    public int leagueId;//赛事名ID
    public String leagueName;
    public int partitionId;//竞猜项ID
    public int totalTakeInNum;//当前比赛竞猜投注人数
    /**
     * Kept apart from the expandable children; nothing here copies these handicaps into the
     * sub-items, so callers must add them.
     */
    public List<GuessHandicap> handicapList;//盘口
    public int playerType;//比赛类型。个人或团队。用来区分播放视频时使用双屏还是单屏
    public String ruleUrl;//规则页链接
    public String textLiveUrl;//文字直播链接
    public String liveUrl;
    public int patternType;//是否能投注。是否允许投注玩法，0:竞猜 1:下注
    public String topHeaderImgUrl;//顶部底铺
    public String topHeaderSpecialImgUrl;//精彩集锦顶部底铺
    public int partitionLabelId;//回顾页背景图
    public List<PlayerList> playerList;//运动员信息


    public void setItemType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
