package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One group of goods of the shop: its name and its goods. Shown whole as a banner row (view
 * type 0) or as a group tag (type 1).
 */
public class GoodsList implements MultiItemEntity, Serializable {

    public String groupName;
    public List<GoodsInfo> goodsList;
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
