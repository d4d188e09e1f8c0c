/*
 * Holds one match's string id, short title, int tier, a hasPbpstats flag and an ImageMap
 * reference.
 */
package com.bradevex.mooken.network.response.entities;

public class ExGameInfo {

    /**
     *
     * 比赛ID
     */
    public String id;

    /**
     * 比赛简写
     */
    public String shortTitle;

    /**
     * 水平
     */
    public int tier;

    public boolean hasPbpstats;

    public ImageMap imageMap;
}
