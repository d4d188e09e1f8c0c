/*
 * Row with no data that reports the fixed view type 4 to a multi-type list adapter.
 */
package com.bradevex.mooken.network.response.entities.minedom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsDescriptionPicsEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 4;
    }
}
