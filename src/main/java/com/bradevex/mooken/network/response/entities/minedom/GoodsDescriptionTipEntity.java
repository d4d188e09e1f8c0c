/*
 * Row with no data that reports the fixed view type 3 to a multi-type list adapter.
 */
package com.bradevex.mooken.network.response.entities.minedom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsDescriptionTipEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 3;
    }
}
