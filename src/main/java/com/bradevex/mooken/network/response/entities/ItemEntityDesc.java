/*
 * Carries a single description string, set once by the constructor, as a list entry of view type
 * 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ItemEntityDesc implements MultiItemEntity {
    public String desc;

    public ItemEntityDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
