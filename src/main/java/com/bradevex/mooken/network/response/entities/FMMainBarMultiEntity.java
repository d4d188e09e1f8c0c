/*
 * A list item with no data whose view type is always 1.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FMMainBarMultiEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1;
    }
}
