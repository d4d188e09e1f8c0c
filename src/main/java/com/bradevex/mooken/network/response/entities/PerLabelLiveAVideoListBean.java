/*
 * Holds one page of LiveAVideoItem records together with the paging values sent with it, exposed
 * through plain bean getters and setters. It can be shown as a multi-item row of view type 6 and
 * passed around as Serializable. The setters only store values, and none of them checks that
 * current, pages, size, total, offset or offsetCurrent agree with each other or with the records
 * list.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class PerLabelLiveAVideoListBean implements MultiItemEntity, Serializable {

    private int offset;
    private int limit;
    private int total;
    private int size;
    private int pages;
    private int current;
    private boolean searchCount;
    private boolean openSort;
    private boolean asc;
    private int offsetCurrent;
    /**
     * No initializer, so getRecords returns null until setRecords is called; the list is stored
     * and returned by reference, so changes a caller makes to it show up here.
     */
    private ArrayList<LiveAVideoItem> records;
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

    public void setRecords(ArrayList<LiveAVideoItem> records) {
        this.records = records;
    }
    public ArrayList<LiveAVideoItem> getRecords() {
        return records;
    }

    public void setAsc(boolean asc) {
        this.asc = asc;
    }
    public boolean getAsc() {
        return asc;
    }

    public void setOffsetCurrent(int offsetCurrent) {
        this.offsetCurrent = offsetCurrent;
    }
    public int getOffsetCurrent() {
        return offsetCurrent;
    }


    @Override
    public int getItemType() {
        return 6;
    }
}
