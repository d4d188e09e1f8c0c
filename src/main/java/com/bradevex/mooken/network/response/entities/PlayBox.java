/*
 * Multi-item entity whose view type is chosen at construction, with two named constants for the
 * guessing row and the box row.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayBox implements MultiItemEntity {

    public static final int ITEM_PLAY_GUESSING = 0;
    public static final int ITEM_PLAY_BOX = 1;

    private int itemType ;

    /**
     * Any int is accepted; values other than the two constants are not rejected here.
     */
    public PlayBox(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
