/*
 * Holds one guessing option, with its odds, handicap id, name, icon, type, bet limits,
 * participation and cast totals, ordering number and string timestamps. It acts as a view-type-0
 * row for the multi-type adapter and is serializable. All methods are plain accessors with no
 * validation, and some getter return types differ from their field types.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @Describe: 竞猜item
 */
public class MatchGuessItem implements MultiItemEntity, Serializable {
    private int id;
    /**
     * Odds and proportion are doubles, so decimal values such as 1.85 are held in binary floating
     * point and may not be exact.
     */
    private double odds;
    private int guessGameHandicapId;
    private String name;
    private String iconUrl;
    private int type;
    private double proportion;
    private int minCastValue;
    private int takeInNum;
    private int castValue;
    private int virtualCastValue;
    /**
     * This is the only long field in the class, so it can hold larger values than the int bet
     * fields.
     */
    private long maxCastValue;
    private int seq;
    private String remark;
    private String createTime;
    private String updateTime;

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public double getOdds() {
        return odds;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public void setGuessGameHandicapId(int guessGameHandicapId) {
        this.guessGameHandicapId = guessGameHandicapId;
    }
    public int getGuessGameHandicapId() {
        return guessGameHandicapId;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public String getIconUrl() {
        return iconUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    /**
     * The setter accepts only int, so the minimum bet can never exceed Integer.MAX_VALUE, even
     * though the getter returns long.
     */
    public void setMinCastValue(int minCastValue) {
        this.minCastValue = minCastValue;
    }
    /**
     * The stored int is widened to long, which gives the same return type as getMaxCastValue. For
     * example, a minCastValue of 10 comes back as 10L.
     */
    public long getMinCastValue() {
        return minCastValue;
    }

    public void setMaxCastValue(long maxCastValue) {
        this.maxCastValue = maxCastValue;
    }
    public long getMaxCastValue() {
        return maxCastValue;
    }

    public void setTakeInNum(int takeInNum) {
        this.takeInNum = takeInNum;
    }
    public int getTakeInNum() {
        return takeInNum;
    }

    /**
     * Cast value and virtual cast value are separate fields. Nothing in this class adds them
     * together or checks one against the other.
     */
    public void setCastValue(int castValue) {
        this.castValue = castValue;
    }
    public int getCastValue() {
        return castValue;
    }

    public void setVirtualCastValue(int virtualCastValue) {
        this.virtualCastValue = virtualCastValue;
    }
    public int getVirtualCastValue() {
        return virtualCastValue;
    }

    public void setProportion(double proportion){
        this.proportion=proportion;
    }
    public double getProportion() {
        return proportion;
    }

    /**
     * The seq value is stored only. No code here uses it to sort.
     */
    public void setSeq(int seq) {
        this.seq = seq;
    }
    public int getSeq() {
        return seq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getRemark() {
        return remark;
    }

    /**
     * The timestamps stay as raw strings, so this class does not parse them or compare them as
     * dates.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    public String getUpdateTime() {
        return updateTime;
    }


    /**
     * Always returns 0. Changing it would move guess rows onto a different adapter layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
