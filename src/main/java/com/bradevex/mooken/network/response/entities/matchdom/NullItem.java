/*
 * Row with no data whose fixed view type is -1.
 */
package com.bradevex.mooken.network.response.entities.matchdom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NullItem implements MultiItemEntity {

    @Override
    public int getItemType() {
        return -1;
    }
}
