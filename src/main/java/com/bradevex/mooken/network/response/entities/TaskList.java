/*
 * Holds one page of TaskInfo records with paging, sort and condition fields, all public; records
 * is null until assigned.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.List;

public class TaskList {
    public int offset;
    public int limit;
    public int total;
    public int size;
    public int pages;
    public int current;
    public boolean searchCount;
    public boolean openSort;
    public String orderByField;
    public List<TaskInfo> records;
    public String condition;
    public int offsetCurrent;
    public boolean asc;
}
