/*
 * Holds one row's option name, cost and countdown, all as text, and reports item type 0 to the
 * multi-type adapter.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SmartGuessMineForcastRecord implements MultiItemEntity {
    private String optionName;
    private String cost;
    private String timeCountdown;




    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getTimeCountdown() {
        return timeCountdown;
    }

    public void setTimeCountdown(String timeCountdown) {
        this.timeCountdown = timeCountdown;
    }

    /**
     * Returns 0, the same type the title entries here return, so type alone can't tell them apart.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
