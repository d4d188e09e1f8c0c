/*
 * A list item with no fields of its own that always reports view type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FMNewsUserRecordItemEntity   implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}
