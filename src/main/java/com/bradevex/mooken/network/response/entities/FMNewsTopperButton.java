/*
 * A list item with no data of its own whose view type is always 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FMNewsTopperButton implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
