/*
 * TaskInfo subtype that adds start and end time strings, the signDay and weekDay ints and the
 * next-prize list, and reports view type 1.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.List;

public class PunchInHeaderTaskInfo extends TaskInfo{

    public String endTime;
    public int signDay;
    public String startTime;
    public int weekDay;
    public List<NextPrise> nextPrise;

    @Override
    public int getItemType() {
        return 1;
    }
}
