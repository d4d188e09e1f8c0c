/*
 * Wraps FMNewsAVideoChoiceItem entries as one serializable adapter row of view type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class FMRecmdList implements MultiItemEntity, Serializable {
    @Override
    public int getItemType() {
        return 0;
    }
    /**
     * Starts as an empty list, so it is non-null until reassigned.
     */
    public ArrayList<FMNewsAVideoChoiceItem> list = new ArrayList<>();

}
