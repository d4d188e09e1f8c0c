/*
 * Carries no fields and only supplies item type 0 for a multi-type adapter list.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SmartGuessMineForcastTitle implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
