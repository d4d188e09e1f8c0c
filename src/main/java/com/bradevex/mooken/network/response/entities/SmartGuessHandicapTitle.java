/*
 * Data-free adapter list entry that always reports item type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SmartGuessHandicapTitle  implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
