/*
 * Holds one discovery column entry (image, id and category status) as a serializable list item. It
 * reports view type 1, which sets it apart from DiscoveryColumnListBean's 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DiscoveryColumnItemBean implements MultiItemEntity, Serializable {

    /**
     * 图片地址
     */
    public String image;

    /**
     * 栏目id
     */
    public int id;

    /**
     * 栏目类别
     */
    public int status;



    @Override
    public int getItemType() {
        return 1;
    }
}
