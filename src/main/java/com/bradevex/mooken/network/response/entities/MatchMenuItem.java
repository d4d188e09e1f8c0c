/*
 * Holds one menu entry with an id, name and image URL, and reports view type 0 to the multi-type
 * adapter.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MatchMenuItem implements MultiItemEntity, Serializable {
    public int id;
    public String name;
    public String imageUrl;

    @Override
    public int getItemType() {
        return 0;
    }
}
