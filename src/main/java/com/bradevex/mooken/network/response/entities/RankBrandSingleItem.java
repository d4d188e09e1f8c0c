/*
 * Serializable ranking entry for one customer, with nickname, avatar URL, level rank and level
 * value. For each of three periods (week, month, total) it holds a rank number, a double amount
 * and a boolean flag. Every field is private and is reached only through a plain getter and setter
 * pair that stores or returns the value without checks. The fixed view type 1 lets a multi-item
 * adapter give these rows their own layout, and RankSubBrand holds a list of them alongside a
 * separate SelfRankBrandSingleItem.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class RankBrandSingleItem implements MultiItemEntity , Serializable {

    private int customerId;
    private String nickname;
    private String headImgUrl;
    private int levelRankSeq;
    private int levelValue;
    private int revenueRankSeqOfWeek;
    /**
     * Held as a double although its setter takes an int; the month and total amounts are split the
     * same way.
     */
    private double revenueCapitalValueOfWeek;
    /**
     * Only stored and returned here; nothing in this class reads the flag or ties it to the rank
     * value.
     */
    private boolean revenueRankSeqOfWeekShow;
    private int revenueRankSeqOfMonth;
    private double revenueCapitalValueOfMonth;
    private boolean revenueRankSeqOfMonthShow;
    private int revenueRankSeqOfTotal;
    private double revenueCapitalValueOfTotal;
    private boolean revenueRankSeqOfTotalShow;
    /**
     * Times are kept as the strings supplied; nothing here parses or compares them.
     */
    private String createTime;
    private String updateTime;
    /**
     * statisticalPeriod and flushTime also appear on RankSubBrand, so a page and each of its
     * entries can carry these values separately.
     */
    private String statisticalPeriod;
    private String flushTime;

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
     * The int argument is widened to double on assignment, so only whole amounts can be set here;
     * for example, 25 is stored as 25.0.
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
     * Same int-to-double widening as the weekly setter.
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
     * Same widening again, so only whole totals can be set this way.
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
        return 1;
    }
}
