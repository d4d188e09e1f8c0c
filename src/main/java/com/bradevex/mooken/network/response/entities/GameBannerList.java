/*
 * Groups GameBanner records into one adapter row of view type 0; bannerList stays null until
 * assigned.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GameBannerList implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
    public List<GameBanner> bannerList;

}
