/*
 * Carries the image list of one banner row and reports itself as view type 1 to a multi-type list
 * adapter.
 */
package com.bradevex.mooken.network.response.entities.minedom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * Banner row of the goods detail page (view type 1).
 */
public class BannerEntity implements MultiItemEntity {

    private ArrayList<String> bannerList;

    public ArrayList<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<String> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * The type is fixed at 1 for every instance, so the adapter always sends this row to its
     * type-1 layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
