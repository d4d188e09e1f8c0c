/*
 * Holds one entry of the match cascade menu, with its id and display name, as a view-type-0 list
 * row.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 赛事级联菜单
 */
public class MatchBranchItem implements MultiItemEntity, Serializable {
    public String matchName;
    public int id;

    @Override
    public int getItemType() {
        return 0;
    }
}
