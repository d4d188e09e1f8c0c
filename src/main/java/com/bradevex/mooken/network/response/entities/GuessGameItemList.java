/*
 * Option record with cast limits as longs, cast values as ints and a proportion double, all public
 * fields.
 */
package com.bradevex.mooken.network.response.entities;

public class GuessGameItemList {
    public int castValue;
    public String createTime;
    public int guessGameHandicapId;
    public String iconUrl;
    public int id;
    /**
     * The min and max limits are longs while castValue is an int; no check keeps castValue between
     * them.
     */
    public long maxCastValue;
    public long minCastValue;
    public String name;
    public String remark;
    public double proportion;
    public int seq;
    public int type;
    public int takeInNum;
    public String updateTime;
    public int virtualCastValue;
}
