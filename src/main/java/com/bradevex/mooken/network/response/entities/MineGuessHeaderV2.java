/*
 * Holds the same four guessing totals as MineGuessHeader, but it is serializable rather than an
 * adapter row. Its accessors only read or write one field each.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

public class MineGuessHeaderV2 implements Serializable {
    private int totalNumber;
    private int winNumber;
    private int totalWinValue;
    private int totalCost;

    /**
     * The counts are plain ints with no check, so negative values or wins above the total are not
     * rejected.
     */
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
