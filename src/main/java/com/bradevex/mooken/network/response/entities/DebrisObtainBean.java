/*
 * Describes one way of obtaining debris, with an image, a task name and a description, as a
 * serializable list item whose view type is always 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 碎片获得方式
 */

public class DebrisObtainBean implements MultiItemEntity, Serializable {
    public String imageUrl;

    public String taskName;

    public String taskDesc;



    @Override
    public int getItemType() {
        return 0;
    }
}
