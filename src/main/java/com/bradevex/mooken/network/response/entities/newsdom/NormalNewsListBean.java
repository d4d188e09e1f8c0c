/*
 * Holds one page of news results for a multi-type list: paging counters (total, size, current,
 * pages, offsetCurrent), a searchCount flag and the page's NormalNewsItem records. A second group
 * of fields holds query settings for offset, limit, sort field, sort direction and a condition
 * string. Every field is a plain value with a getter and setter and no checks, and the bean always
 * reports view type 0.
 */
package com.bradevex.mooken.network.response.entities.newsdom;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.network.response.entities.NormalNewsItem;

import java.io.Serializable;
import java.util.ArrayList;

public class NormalNewsListBean implements MultiItemEntity,Serializable {

    private int total;
    private int size;
    private int current;
    private boolean searchCount;
    private int pages;
    private int offsetCurrent;
    /**
     * Has no initializer, so it stays null until setRecords or deserialization fills it, and a
     * caller has to check for null before iterating.
     */
    private ArrayList<NormalNewsItem> records;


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

    /**
     * Stored as given rather than computed from total and size, so the three can disagree when set
     * separately.
     */
    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPages() {
        return pages;
    }

    public void setOffsetCurrent(int offsetCurrent) {
        this.offsetCurrent = offsetCurrent;
    }

    public int getOffsetCurrent() {
        return offsetCurrent;
    }

    public ArrayList<NormalNewsItem> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<NormalNewsItem> records) {
        this.records = records;
    }

    @Override
    public int getItemType() {
        return 0;
    }


    /**
     * Query settings kept next to the page data; nothing in this class derives offset and limit
     * from current and size, or the other way round.
     */
    private int offset;
    private int limit;
    private boolean openSort;
    private String orderByField;
    private String condition;
    private boolean asc;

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
}
