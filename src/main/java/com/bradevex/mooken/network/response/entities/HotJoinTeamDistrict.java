/*
 * Groups the teams under one group name for a home page list entry; its view type is whatever the
 * caller last set, starting at 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 曝光台，团队
 */
public class HotJoinTeamDistrict implements MultiItemEntity, Serializable {
    private String teamGroup;
    private ArrayList<DistrictTeamBean> gameTeamList;

    public void setTeamGroup(String teamGroup) {
        this.teamGroup = teamGroup;
    }

    public String getTeamGroup() {
        return teamGroup;
    }

    public void setGameTeamList(ArrayList<DistrictTeamBean> gameTeamList) {
        this.gameTeamList = gameTeamList;
    }

    public ArrayList<DistrictTeamBean> getGameTeamList() {
        return gameTeamList;
    }

    /**
     * Package-private and outside the getter/setter pairs; it stays 0 until setType is called.
     */
    int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
