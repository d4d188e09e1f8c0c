/*
 * Read-only holder for one news column: id, name, image address and last update time. As a
 * multi-type list row it always reports view type 1.
 */
package com.bradevex.mooken.network.response.entities.newsdom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One news column (view type 1).
 */
public class NormalNewsColumnItem implements MultiItemEntity, Serializable {

    private int id;
    private String name;
    private String imageUrl;
    /**
     * The time is kept as the raw String it arrived as; no parsing happens here.
     */
    private String recentlyUpdateTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRecentlyUpdateTime() {
        return recentlyUpdateTime;
    }

    /**
     * This is fixed at 1, so every column row uses the adapter's type-1 layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
