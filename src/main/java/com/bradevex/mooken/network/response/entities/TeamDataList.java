/*
 * A comparison row with a title, left and right values, logos and country images; the item type is
 * passed in.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamDataList implements MultiItemEntity {
    public String title;
    public float dataLeft;
    public float dataRight;
    public String leftLogo;
    public String rightLogo;
    public int itemType;
    /**
     * There is no no-argument constructor, so every instance must name its type.
     */
    public TeamDataList(int itemType) {
        this.itemType = itemType;
    }
    public TeamCountryImage countryImageLeft;
    public TeamCountryImage countryImageRight;

    @Override
    public int getItemType() {
        return itemType;
    }

}
