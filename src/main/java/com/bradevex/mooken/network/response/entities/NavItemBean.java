package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One drawer entry read from navitems.json; itemType picks header, entry or separator.
 */
public class NavItemBean implements MultiItemEntity {

    private int id;
    private String name;
    private int itemType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
