/*
 * Holds one guess-history record (the competition, the chosen handicap item, odds, cast value and
 * count, status, award value and several timestamps) plus a list of CompetitionPlayers.
 * MineGuessHistory carries these records as its records list. Every member is a plain field with a
 * setter and getter and no checks. getItemType always returns 2, the same value as
 * MineGuessHistoryItem, so a multi-type adapter renders both classes with the same layout.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class MineGuessHistoryV2Item implements MultiItemEntity, Serializable{

    /**
     * Unset numeric fields read as 0, and unset strings and the player list read as null, so an id
     * or status of 0 may only mean the value was never set.
     */
    private int id;
    private int customerId;
    private String customerPhone;
    private int competitionId;
    private int competitionHandicapId;
    private String competitionHandicapTitle;
    private int competitionHandicapItemId;
    private String competitionHandicapItemName;
    /**
     * Stored as a double, so a value such as 1.85 may not be exact in binary, and display code
     * should round it.
     */
    private double odds;
    private int castValue;
    private int castNum;
    /**
     * Status is a bare int with no constants or range checks here, so any int is accepted.
     */
    private int status;
    private int winAwardValue;
    /**
     * All the times are Strings with no parsing here, so sorting or comparing them as times
     * requires the caller to parse them first.
     */
    private String createTime;
    private String lastCastTime;
    private String settlementTime;
    private String competitionName;
    /**
     * competitionStatus is a String while status above is an int. They are separate fields, and
     * nothing here keeps them consistent.
     */
    private String competitionStatus;
    private String leagueName;
    private String patternType;
    private String updateTime;
    /**
     * The setter stores the given list itself and the getter returns that same list, so callers
     * share one list. Java serialization of this item also serializes this list, which succeeds
     * only if each CompetitionPlayers element is serializable.
     */
    private ArrayList<CompetitionPlayers> competitionPlayers;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionHandicapId(int competitionHandicapId) {
        this.competitionHandicapId = competitionHandicapId;
    }

    public int getCompetitionHandicapId() {
        return competitionHandicapId;
    }

    public void setCompetitionHandicapTitle(String competitionHandicapTitle) {
        this.competitionHandicapTitle = competitionHandicapTitle;
    }

    public String getCompetitionHandicapTitle() {
        return competitionHandicapTitle;
    }

    public void setCompetitionHandicapItemId(int competitionHandicapItemId) {
        this.competitionHandicapItemId = competitionHandicapItemId;
    }

    public int getCompetitionHandicapItemId() {
        return competitionHandicapItemId;
    }

    public void setCompetitionHandicapItemName(String competitionHandicapItemName) {
        this.competitionHandicapItemName = competitionHandicapItemName;
    }

    public String getCompetitionHandicapItemName() {
        return competitionHandicapItemName;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public double getOdds() {
        return odds;
    }

    public void setCastValue(int castValue) {
        this.castValue = castValue;
    }

    public int getCastValue() {
        return castValue;
    }

    public void setCastNum(int castNum) {
        this.castNum = castNum;
    }

    public int getCastNum() {
        return castNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setWinAwardValue(int winAwardValue) {
        this.winAwardValue = winAwardValue;
    }

    public int getWinAwardValue() {
        return winAwardValue;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setLastCastTime(String lastCastTime) {
        this.lastCastTime = lastCastTime;
    }

    public String getLastCastTime() {
        return lastCastTime;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }

    public String getSettlementTime() {
        return settlementTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionStatus(String competitionStatus) {
        this.competitionStatus = competitionStatus;
    }

    public String getCompetitionStatus() {
        return competitionStatus;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setPatternType(String patternType) {
        this.patternType = patternType;
    }

    public String getPatternType() {
        return patternType;
    }

    public void setCompetitionPlayers(ArrayList<CompetitionPlayers> competitionPlayers) {
        this.competitionPlayers = competitionPlayers;
    }

    public ArrayList<CompetitionPlayers> getCompetitionPlayers() {
        return competitionPlayers;
    }

    /**
     * Fixed at 2 for every record, whatever its status or patternType, so all records get one
     * adapter layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
