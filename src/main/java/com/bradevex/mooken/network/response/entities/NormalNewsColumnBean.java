/*
 * Holds one page of NormalNewsColumnItem records from the newsdom package together with paging
 * fields, as plain fields with setters and getters. Nothing is validated or derived. As a
 * MultiItemEntity, the page can be one item in a multi-type list. As a Serializable, it requires
 * the records' element type to be serializable too.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.network.response.entities.newsdom.NormalNewsColumnItem;

import java.io.Serializable;
import java.util.ArrayList;

public class NormalNewsColumnBean implements MultiItemEntity, Serializable {

    private int offset;
    /**
     * limit is a long here, unlike the int in the other paging beans, so getLimit returns long and
     * assigning its result to an int needs a cast.
     */
    private long limit;
    private int total;
    private int size;
    private int pages;
    private int current;
    private boolean searchCount;
    private boolean openSort;
    private String orderByField;
    private String condition;
    private int offsetCurrent;
    private boolean asc;
    /**
     * Null until setRecords is called. The getter returns the stored list, not a copy.
     */
    private ArrayList<NormalNewsColumnItem> records;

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

    public void setOrderByField(String orderByField) {
        this.orderByField = orderByField;
    }

    public String getOrderByField() {
        return orderByField;
    }

    public void setRecords(ArrayList<NormalNewsColumnItem> records) {
        this.records = records;
    }

    public ArrayList<NormalNewsColumnItem> getRecords() {
        return records;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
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

    /**
     * Returns 0 whatever the records hold, the same type NewsGameNameListBean and NormalNewsList
     * return, so an adapter cannot tell these apart by item type alone.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
