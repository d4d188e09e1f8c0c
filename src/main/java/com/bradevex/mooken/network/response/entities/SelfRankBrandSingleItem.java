/*
 * Holds the same ranking fields as RankBrandSingleItem but is a separate class, not a subclass. An
 * instance of one cannot be passed where the other is expected, and each class must be changed on
 * its own. RankSubBrand keeps one of these apart from its record list. Every field is private and
 * reached through a getter and setter pair with no checks, and the fixed view type 0 sets it apart
 * from the type 1 entries.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SelfRankBrandSingleItem implements MultiItemEntity, Serializable {

    private int customerId;
    private String createTime;
    private String flushTime;
    private String headImgUrl;
    private int levelRankSeq;
    private int levelValue;
    private String nickname;
    /**
     * The amounts are doubles, yet each of the three amount setters takes an int, so only whole
     * amounts can be set in code; a setter call with 7, for example, leaves 7.0 here.
     */
    private double revenueCapitalValueOfMonth;
    private double revenueCapitalValueOfTotal;
    private double revenueCapitalValueOfWeek;
    private int revenueRankSeqOfMonth;
    /**
     * The show flags are only stored and returned; this class never reads them.
     */
    private boolean revenueRankSeqOfMonthShow;
    private int revenueRankSeqOfTotal;
    private boolean revenueRankSeqOfTotalShow;
    private int revenueRankSeqOfWeek;
    private boolean revenueRankSeqOfWeekShow;
    /**
     * The period, flush, create and update times stay as the strings given.
     */
    private String statisticalPeriod;
    private String updateTime;


    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }
    public int getCustomerId() {
        return customerId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getNickname() {
        return nickname;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setLevelRankSeq(int levelRankSeq) {
        this.levelRankSeq = levelRankSeq;
    }
    public int getLevelRankSeq() {
        return levelRankSeq;
    }

    public void setLevelValue(int levelValue) {
        this.levelValue = levelValue;
    }
    public int getLevelValue() {
        return levelValue;
    }

    public void setRevenueRankSeqOfWeek(int revenueRankSeqOfWeek) {
        this.revenueRankSeqOfWeek = revenueRankSeqOfWeek;
    }
    public int getRevenueRankSeqOfWeek() {
        return revenueRankSeqOfWeek;
    }

    /**
     * The int argument widens to double on assignment.
     */
    public void setRevenueCapitalValueOfWeek(int revenueCapitalValueOfWeek) {
        this.revenueCapitalValueOfWeek = revenueCapitalValueOfWeek;
    }
    public double getRevenueCapitalValueOfWeek() {
        return revenueCapitalValueOfWeek;
    }

    public void setRevenueRankSeqOfWeekShow(boolean revenueRankSeqOfWeekShow) {
        this.revenueRankSeqOfWeekShow = revenueRankSeqOfWeekShow;
    }
    public boolean getRevenueRankSeqOfWeekShow() {
        return revenueRankSeqOfWeekShow;
    }

    public void setRevenueRankSeqOfMonth(int revenueRankSeqOfMonth) {
        this.revenueRankSeqOfMonth = revenueRankSeqOfMonth;
    }
    public int getRevenueRankSeqOfMonth() {
        return revenueRankSeqOfMonth;
    }

    /**
     * Same widening as the weekly amount setter.
     */
    public void setRevenueCapitalValueOfMonth(int revenueCapitalValueOfMonth) {
        this.revenueCapitalValueOfMonth = revenueCapitalValueOfMonth;
    }
    public double getRevenueCapitalValueOfMonth() {
        return revenueCapitalValueOfMonth;
    }

    public void setRevenueRankSeqOfMonthShow(boolean revenueRankSeqOfMonthShow) {
        this.revenueRankSeqOfMonthShow = revenueRankSeqOfMonthShow;
    }
    public boolean getRevenueRankSeqOfMonthShow() {
        return revenueRankSeqOfMonthShow;
    }

    public void setRevenueRankSeqOfTotal(int revenueRankSeqOfTotal) {
        this.revenueRankSeqOfTotal = revenueRankSeqOfTotal;
    }
    public int getRevenueRankSeqOfTotal() {
        return revenueRankSeqOfTotal;
    }

    /**
     * Same widening for the total amount.
     */
    public void setRevenueCapitalValueOfTotal(int revenueCapitalValueOfTotal) {
        this.revenueCapitalValueOfTotal = revenueCapitalValueOfTotal;
    }
    public double getRevenueCapitalValueOfTotal() {
        return revenueCapitalValueOfTotal;
    }

    public void setRevenueRankSeqOfTotalShow(boolean revenueRankSeqOfTotalShow) {
        this.revenueRankSeqOfTotalShow = revenueRankSeqOfTotalShow;
    }
    public boolean getRevenueRankSeqOfTotalShow() {
        return revenueRankSeqOfTotalShow;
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

    public void setStatisticalPeriod(String statisticalPeriod) {
        this.statisticalPeriod = statisticalPeriod;
    }
    public String getStatisticalPeriod() {
        return statisticalPeriod;
    }

    public void setFlushTime(String flushTime) {
        this.flushTime = flushTime;
    }
    public String getFlushTime() {
        return flushTime;
    }



    @Override
    public int getItemType() {
        return 0;
    }
}
