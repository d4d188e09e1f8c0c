/*
 * TaskInfo subtype with no fields of its own, reporting view type 2.
 */
package com.bradevex.mooken.network.response.entities;

public class SevenDaysPunchInTitle extends TaskInfo {
    @Override
    public int getItemType() {
        return 2;
    }
}
