/*
 * Row with no data that reports the fixed view type 2 to a multi-type list adapter.
 */
package com.bradevex.mooken.network.response.entities.minedom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsDescriptionEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 2;
    }
}
