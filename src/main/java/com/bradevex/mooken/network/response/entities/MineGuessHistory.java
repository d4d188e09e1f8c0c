/*
 * Holds one page of guess-history records of type MineGuessHistoryV2Item, together with the paging
 * fields that came with it. Every member is a plain field with a setter and getter. Nothing here
 * computes, checks or relates the paging values, so total, pages and current are only what was
 * last stored. Unlike the other paging beans in this package, it implements neither
 * MultiItemEntity nor Serializable.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.ArrayList;

public class MineGuessHistory  {

    private int offset;
    private int limit;
    private int total;
    private int size;
    private int pages;
    private int current;
    /**
     * Callers read the three flags through getSearchCount, getOpenSort and getAsc, not through
     * isX-style names.
     */
    private boolean searchCount;
    private boolean openSort;
    private String orderByField;
    private String condition;
    private int offsetCurrent;
    private boolean asc;
    /**
     * Stays null until setRecords is called. The getter hands out the stored list itself, so
     * changes made through it are seen by this object.
     */
    private ArrayList<MineGuessHistoryV2Item> records;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPages() {
        return pages;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getCurrent() {
        return current;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public boolean getSearchCount() {
        return searchCount;
    }

    public void setOpenSort(boolean openSort) {
        this.openSort = openSort;
    }

    public boolean getOpenSort() {
        return openSort;
    }

    public void setOrderByField(String orderByField) {
        this.orderByField = orderByField;
    }

    public String getOrderByField() {
        return orderByField;
    }

    public void setRecords(ArrayList<MineGuessHistoryV2Item> records) {
        this.records = records;
    }

    public ArrayList<MineGuessHistoryV2Item> getRecords() {
        return records;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }

    public void setOffsetCurrent(int offsetCurrent) {
        this.offsetCurrent = offsetCurrent;
    }

    public int getOffsetCurrent() {
        return offsetCurrent;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }

    public boolean getAsc() {
        return asc;
    }


}
