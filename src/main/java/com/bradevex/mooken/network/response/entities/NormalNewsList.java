/*
 * Wraps a list of FMNewsItem as a single multi-type list item with view type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class NormalNewsList implements MultiItemEntity ,Serializable {
    /**
     * Public, and preset to an empty list.
     */
    public ArrayList<FMNewsItem> list = new ArrayList<>();

    @Override
    public int getItemType() {
        return 0;
    }
}
