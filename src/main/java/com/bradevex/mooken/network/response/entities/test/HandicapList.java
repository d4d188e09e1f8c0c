/*
 * Plain data bean for one list row holding a left player, a right player, a score string, an int
 * statues code, a date string and a list of Handicaps entries. The setters store values without
 * checks. Because getItemType returns 1 and Records returns 0, both kinds can sit in one
 * multi-item list with separate view types.
 */
package com.bradevex.mooken.network.response.entities.test;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HandicapList implements MultiItemEntity {

    private LeftPlayer leftPlayer;
    private RightPlayer rightPlayer;
    private String score;
    private int statues;
    private String date;
    /**
     * May be null until set. Each Handicaps entry in it is itself a plain bean with no link back
     * to this row.
     */
    private List<Handicaps> handicaps;

    public void setLeftPlayer(LeftPlayer leftPlayer) {
        this.leftPlayer = leftPlayer;
    }

    public LeftPlayer getLeftPlayer() {
        return leftPlayer;
    }

    public void setRightPlayer(RightPlayer rightPlayer) {
        this.rightPlayer = rightPlayer;
    }

    public RightPlayer getRightPlayer() {
        return rightPlayer;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public void setStatues(int statues) {
        this.statues = statues;
    }

    public int getStatues() {
        return statues;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setHandicaps(List<Handicaps> handicaps) {
        this.handicaps = handicaps;
    }

    public List<Handicaps> getHandicaps() {
        return handicaps;
    }

    @Override
    public int getItemType() {
        // This is a fixed constant, so every instance gets the same view type whatever its fields
        // hold.
        return 1;
    }
}
