/*
 * Wraps a list of FMNewsSpecialRecommendColumnItem as one serializable adapter entry of item type
 * 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecialRecmdList implements MultiItemEntity, Serializable {
    /**
     * Starts empty rather than null.
     */
    public ArrayList<FMNewsSpecialRecommendColumnItem> list = new ArrayList<>();


    @Override
    public int getItemType() {
        return 0;
    }
}
