/*
 * Row marker for a multi-type list: the constructor stores one of four type constants, and
 * getItemType returns it unchanged.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayDetail implements MultiItemEntity {
    public static final int ITEM_RANK_TITLE = 0;
    public static final int ITEM_PLAY_DETAIL = 1;
    public static final int ITEM_PLAY_CHIP = 2;
    public static final int ITEM_RANK_LIST = 3;

    private int itemType ;

    /**
     * No range check, so a value outside 0 to 3 is stored and returned as given.
     */
    public PlayDetail(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
