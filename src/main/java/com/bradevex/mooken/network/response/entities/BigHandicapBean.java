/*
 * Serializable data bean for one guess entry with timing, pool amounts, status, a nested game and
 * a list of guess items. Every field is private and reached only through a plain getter and setter
 * that do no checking or conversion. It also implements the adapter library's MultiItemEntity, and
 * getItemType always returns 0, so a multi-type list gives every instance the same view type.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class BigHandicapBean implements MultiItemEntity, Serializable {

    private int id;
    private String guessCategoryGroupId;
    private int guessGameId;
    /**
     * Serializing this bean also writes the nested game, so GameMatchBean must be serializable
     * too, or writeObject throws NotSerializableException.
     */
    private GameMatchBean guessGame;
    private String title;
    private String intro;
    /**
     * Times are kept as strings exactly as received, and nothing in this bean parses them.
     */
    private String startTime;
    private String stopTime;
    private int takeInNum;
    private int virtualBonusPools;
    private int bonusPools;
    private int totalBonusPools;
    private int status;
    /**
     * The rate is a double while the matching value is a String, and the bean does no conversion
     * between them.
     */
    private double platformExtractionRate;
    private String platformExtractionValue;
    private String winItemId;
    private String publicWinItemDate;
    private int seq;
    private String remark;
    private String createTime;
    private String updateTime;
    /**
     * Stored and returned as the same list object with no copy, so changes a caller makes to the
     * list show up in this bean. Every MatchGuessItem in it is serialized along with the bean.
     */
    private ArrayList<MatchGuessItem> guessGameItemList;

    /**
     * A constant 0, whatever the bean holds, so the adapter cannot tell these beans apart by type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setGuessCategoryGroupId(String guessCategoryGroupId) {
        this.guessCategoryGroupId = guessCategoryGroupId;
    }

    public String getGuessCategoryGroupId() {
        return guessCategoryGroupId;
    }

    public void setGuessGameId(int guessGameId) {
        this.guessGameId = guessGameId;
    }

    public int getGuessGameId() {
        return guessGameId;
    }

    public void setGuessGame(GameMatchBean guessGame) {
        this.guessGame = guessGame;
    }

    public GameMatchBean getGuessGame() {
        return guessGame;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setTakeInNum(int takeInNum) {
        this.takeInNum = takeInNum;
    }

    public int getTakeInNum() {
        return takeInNum;
    }

    public void setVirtualBonusPools(int virtualBonusPools) {
        this.virtualBonusPools = virtualBonusPools;
    }

    public int getVirtualBonusPools() {
        return virtualBonusPools;
    }

    public void setBonusPools(int bonusPools) {
        this.bonusPools = bonusPools;
    }

    public int getBonusPools() {
        return bonusPools;
    }

    public void setTotalBonusPools(int totalBonusPools) {
        this.totalBonusPools = totalBonusPools;
    }

    public int getTotalBonusPools() {
        return totalBonusPools;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setPlatformExtractionRate(double platformExtractionRate) {
        this.platformExtractionRate = platformExtractionRate;
    }

    public double getPlatformExtractionRate() {
        return platformExtractionRate;
    }

    public void setPlatformExtractionValue(String platformExtractionValue) {
        this.platformExtractionValue = platformExtractionValue;
    }

    public String getPlatformExtractionValue() {
        return platformExtractionValue;
    }

    public void setWinItemId(String winItemId) {
        this.winItemId = winItemId;
    }

    public String getWinItemId() {
        return winItemId;
    }

    public void setPublicWinItemDate(String publicWinItemDate) {
        this.publicWinItemDate = publicWinItemDate;
    }

    public String getPublicWinItemDate() {
        return publicWinItemDate;
    }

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
     * Keeps the given list itself. Passing null makes getGuessGameItemList return null.
     */
    public void setGuessGameItemList(ArrayList<MatchGuessItem> guessGameItemList) {
        this.guessGameItemList = guessGameItemList;
    }

    public ArrayList<MatchGuessItem> getGuessGameItemList() {
        return guessGameItemList;
    }

}
