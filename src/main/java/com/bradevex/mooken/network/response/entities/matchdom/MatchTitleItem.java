/*
 * Row with no data that always reports view type 4 to a multi-type adapter.
 */
package com.bradevex.mooken.network.response.entities.matchdom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MatchTitleItem implements MultiItemEntity,Serializable {

    @Override
    public int getItemType() {
        return 4;
    }
}
