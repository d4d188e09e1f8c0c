/*
 * Deprecated container that groups a list of HandicapList rows under one date string. getItemType
 * returns 0, which sets it apart from HandicapList's 1 in a multi-item list.
 */
package com.bradevex.mooken.network.response.entities.test;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

@Deprecated
public class Records implements MultiItemEntity {

    private String date;
    /**
     * May be null until set.
     */
    private List<HandicapList> handicapList;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setHandicapList(List<HandicapList> handicapList) {
        this.handicapList = handicapList;
    }

    public List<HandicapList> getHandicapList() {
        return handicapList;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
