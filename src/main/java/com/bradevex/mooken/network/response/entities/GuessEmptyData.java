/*
 * Field-less row that only reports view type 3.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GuessEmptyData implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 3;
    }
}
