/*
 * Holds one league column from a response. It is Serializable so it can travel whole in an Intent
 * extra, and getItemType is fixed, so every instance binds the same layout in a multi-type list.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One league column of the match page (view type 3); passed whole as "extra_data".
 */
public class MatchColumnListItem implements MultiItemEntity, Serializable {

    private int id;
    private String leagueName;
    private String gameUrl;
    private String staticUrl;
    private int status;

    public int getId() {
        return id;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getItemType() {
        // Unlike the banner and match beans, this class has no setter to change the row type.
        return 3;
    }
}
