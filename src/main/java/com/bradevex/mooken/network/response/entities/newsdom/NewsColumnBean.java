/*
 * Serializable row with no data that always reports view type 0 to a multi-type adapter.
 */
package com.bradevex.mooken.network.response.entities.newsdom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class NewsColumnBean implements MultiItemEntity,Serializable {

    @Override
    public int getItemType() {
        return 0;
    }
}
