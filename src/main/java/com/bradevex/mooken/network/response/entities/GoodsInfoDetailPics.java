package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * Detail pictures row of the goods detail page (view type 4).
 */
public class GoodsInfoDetailPics implements MultiItemEntity {

    private ArrayList<String> pics;

    public ArrayList<String> getPics() {
        return pics;
    }

    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
