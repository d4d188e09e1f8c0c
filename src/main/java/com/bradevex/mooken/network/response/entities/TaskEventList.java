/*
 * Holds sign and week day counters, start and end times as text, and TaskInfo and NextPrise lists.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.List;

public class TaskEventList {
    public int                  signDay;
    public int                  weekDay;
    public String               startTime;
    public String               endTime;
    public List<TaskInfo>       taskList;
    public List<NextPrise>      nextPrise;
}
