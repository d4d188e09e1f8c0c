package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Tips row of the goods detail page (view type 3); type picks which tip is shown.
 */
public class GoodsInfoTipsInfo implements MultiItemEntity {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
