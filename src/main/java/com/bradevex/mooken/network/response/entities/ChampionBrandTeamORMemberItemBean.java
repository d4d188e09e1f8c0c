package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One team or member row of a champion brand list. The server fills the data; the screen sets the
 * row type, 3 for a team and 4 for a member.
 */
public class ChampionBrandTeamORMemberItemBean implements MultiItemEntity, Serializable {

    private int id;
    private String icon;
    private String belongTo;
    private int likeCount;
    private int rank;
    private boolean liked;
    private boolean likedToday;
    private int type;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getBelongTo() {
        return belongTo;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getRank() {
        return rank;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isLikedToday() {
        return likedToday;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
