/*
 * A list item that carries only a view type, fixed when the item is built.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MomentEntity  implements MultiItemEntity {
    public static final int ITEM_MOMENT_IMG_GRID = 0;
    public static final int ITEM_MOMENT_IMG_SINGLE = 1;
    public static final int ITEM_MOMENT_VIDEO = 2;
    private int itemType;

    /**
     * Any int is accepted, not just the three constants, and getItemType returns it unchanged.
     */
    public MomentEntity(int itemType){
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
