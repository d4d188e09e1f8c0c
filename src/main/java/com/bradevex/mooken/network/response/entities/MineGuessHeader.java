/*
 * Holds four guessing totals for a summary header row and reports view type 0 to the multi-type
 * adapter. Its methods only get or set those fields.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MineGuessHeader implements MultiItemEntity {
    private int totalNumber;
    private int winNumber;
    /**
     * Win value and cost are separate ints. Nothing here computes a difference or a ratio between
     * them.
     */
    private int totalWinValue;
    private int totalCost;

    /**
     * Always returns 0, the same value as other rows in this package.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getWinNumber() {
        return winNumber;
    }

    public void setWinNumber(int winNumber) {
        this.winNumber = winNumber;
    }

    public int getTotalWinValue() {
        return totalWinValue;
    }

    public void setTotalWinValue(int totalWinValue) {
        this.totalWinValue = totalWinValue;
    }

    public int getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }
}
