/*
 * One option of a handicap, with odds, share and stake counts, forming the deepest level of the
 * expandable guess list under GuessHandicap.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GuessInItemList extends AbstractExpandableItem<GuessEmptyData> implements MultiItemEntity {

    public int id;//选项id
    /**
     * Points back to the owning handicap, whose itemList in turn holds this option, so the two
     * reference each other.
     */
    public GuessHandicap handicap;
    public String name;//选项名
    public double odds;//赔率
    public double proportion;//比例计算
    public long virtualCastValue;//虚拟金额
    public long realCastValue;//真实金额
    public int virtualTakeInNum;//虚拟投注
    public int realTakeInNum;//真实投注人数
    public GuessRecords guessRecord;

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 2;
    }


}
