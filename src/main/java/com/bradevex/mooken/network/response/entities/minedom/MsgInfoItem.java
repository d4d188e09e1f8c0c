package com.bradevex.mooken.network.response.entities.minedom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MsgInfoItem implements MultiItemEntity,Serializable {

    /**
     * Always view type 0; the class carries no data of its own.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
