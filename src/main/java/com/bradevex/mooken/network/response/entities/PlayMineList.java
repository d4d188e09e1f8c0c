/*
 * Entity that holds only a view type, so one list can mix a header row (0) with ordinary item rows
 * (1).
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayMineList implements MultiItemEntity {

    public static final int HEADER = 0 ;
    public static final int ITEM = 1 ;

    private int itemType ;

    /**
     * Stored as given; any other int passes straight through to getItemType.
     */
    public PlayMineList(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
