/*
 * Carries one page of news results: paging counters, sort flags and a records list of FMNewsItem.
 * Every field is private and has a plain setter/getter pair, so values are stored and returned
 * unchanged. As a serializable list item it always reports view type 3, the same value
 * FMNewsItemEntity returns.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class FMNewsListBean implements MultiItemEntity, Serializable {

    private int offset;
    /**
     * limit is a long, while offset, total and the other counters are ints, so assigning
     * getLimit() to an int needs an explicit cast.
     */
    private long limit;
    private int total;
    private int size;
    private int pages;
    private int current;
    private boolean searchCount;
    private boolean openSort;
    /**
     * records starts as null and is never defaulted, so check it before iterating.
     */
    private ArrayList<FMNewsItem> records;
    private int offsetCurrent;
    /**
     * asc and openSort are only stored. Nothing in this class sorts records by them.
     */
    private boolean asc;

    public void setOffset(int offset) {
        this.offset = offset;
    }
    public int getOffset() {
        return offset;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }
    public long getLimit() {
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

    public void setRecords(ArrayList<FMNewsItem>  records) {
        this.records = records;
    }
    public  ArrayList<FMNewsItem> getRecords() {
        return records;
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

    @Override
    public int getItemType() {
        return 3;
    }
}
