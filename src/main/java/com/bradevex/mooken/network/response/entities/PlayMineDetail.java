/*
 * Carries only a view type chosen by the caller, with four named constants from 0 to 3 for the
 * rows of that list.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayMineDetail implements MultiItemEntity {
    public static final int ITEM_RANK_MINE_TITLE = 0;
    public static final int ITEM_PLAY_MINE_DETAIL = 1;
    public static final int ITEM_PLAY_MINE_CHIP = 2;
    public static final int ITEM_RANK_MINE_LIST = 3;

    private int itemType ;

    /**
     * The value is stored without validation and has no setter, so it stays fixed after
     * construction.
     */
    public PlayMineDetail(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
