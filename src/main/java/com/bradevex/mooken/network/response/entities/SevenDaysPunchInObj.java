/*
 * TaskInfo subtype with view type 3 that groups a list of TaskInfo entries into one row.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.ArrayList;

public class SevenDaysPunchInObj extends TaskInfo {

    /**
     * Starts as an empty list; setSevenTaskInfos swaps in the caller's list by reference,
     * including null, and the getter returns it without copying.
     */
    public ArrayList<TaskInfo> sevenTaskInfos = new ArrayList<TaskInfo>() ;
    public ArrayList<TaskInfo> getSevenTaskInfos() {
        return sevenTaskInfos;
    }
    public void setSevenTaskInfos(ArrayList<TaskInfo> sevenTaskInfos) {
        this.sevenTaskInfos = sevenTaskInfos;
    }
    @Override
    public int getItemType() {
        return 3 ;
    }
}
