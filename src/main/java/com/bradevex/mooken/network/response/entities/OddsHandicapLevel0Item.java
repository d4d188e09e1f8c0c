/*
 * Top row of a two-level expandable list: it holds a title, a status and an OddsGuessLevel0Info,
 * and AbstractExpandableItem keeps its OddsHandicapLevel1Item children.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OddsHandicapLevel0Item extends AbstractExpandableItem<OddsHandicapLevel1Item> implements MultiItemEntity{

    public OddsGuessLevel0Info oddsGuessLevel0Info;
    public String status;
    public String title;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
