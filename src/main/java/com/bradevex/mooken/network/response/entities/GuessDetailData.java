/*
 * Public-field page of GuessRecords with its paging and sort values, following GameMatchListBean's
 * layout without accessors or serialization.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.List;

public class GuessDetailData {

    public int offset;
    public int limit;
    public int total;
    public int size;
    public int pages;
    public int current;
    public boolean searchCount;
    public boolean asc;
    public boolean openSort;
    public String orderByField;
    public List<GuessRecords> records;
    public String condition;
    public int offsetCurrent;
}
