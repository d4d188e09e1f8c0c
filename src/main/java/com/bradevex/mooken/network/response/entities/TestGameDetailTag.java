/*
 * A single text tag shown as an adapter entry of item type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TestGameDetailTag implements MultiItemEntity {
    public String tag;

    @Override
    public int getItemType() {
        return 0;
    }
}
