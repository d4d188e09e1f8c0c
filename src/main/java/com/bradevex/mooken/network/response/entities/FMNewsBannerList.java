/*
 * Wraps a list of FMNewsBannerItem, created empty rather than null, as a list item that always
 * reports view type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class FMNewsBannerList  implements MultiItemEntity {
  public ArrayList<FMNewsBannerItem> bannerList=new ArrayList<>();

    @Override
    public int getItemType() {
        return 0;
    }
}
