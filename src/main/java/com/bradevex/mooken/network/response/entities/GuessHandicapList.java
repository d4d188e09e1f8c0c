/*
 * Page of GuessHandicapInfo records plus the paging values sent with it; the fields are filled as
 * received, and nothing here checks that they agree.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.List;

public class GuessHandicapList {
    public int offset;
    public int limit;
    public int total;
    public int size;
    public int pages;
    public int current;
    public boolean searchCount;
    public boolean openSort;
    public String orderByField;
    public String condition;
    public boolean asc;
    public int offsetCurrent;
    public List<GuessHandicapInfo> records;
}
