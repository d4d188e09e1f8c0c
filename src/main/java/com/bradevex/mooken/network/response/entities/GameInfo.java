/*
 * Groups one startDay with its MatchList entries as an adapter row of view type 2; matchList is
 * null until assigned.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class GameInfo implements MultiItemEntity {
    public String startDay;

    public ArrayList<MatchList> matchList;

    @Override
    public int getItemType() {
        return 2;
    }
}
