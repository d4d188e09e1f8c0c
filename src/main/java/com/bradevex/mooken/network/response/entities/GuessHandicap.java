/*
 * Holds one handicap of a guess as received from the server and forms the middle tier of an
 * expandable list: GuessRecords sit at level 0, this at level 1, and GuessInItemList options at
 * level 2.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Expandable children are GuessInItemList options; itemList is a separate field, and nothing here
 * copies it into those children.
 */
public class GuessHandicap extends AbstractExpandableItem<GuessInItemList> implements MultiItemEntity {

    public int id;//盘口id
    public String createTime;
    public long winAwardValue;
    public String publishMsg;
    public int status;
    public String title;//玩法标题
    public String startTime;//开始时间
    public String stopTime;//结束时间
    public int winItemId;//获胜选项
    public List<GuessInItemList> itemList;//选项详情

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 1;
    }

}
