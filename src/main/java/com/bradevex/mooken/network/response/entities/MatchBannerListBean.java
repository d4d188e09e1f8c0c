/*
 * Holds one paged result whose records are MatchBannerItem objects, along with the paging and sort
 * settings that came with it. The class is a list row for the adapter library's multi-type lists
 * and can also be passed around through Java serialization. Every accessor only reads or writes
 * its own field. Nothing keeps total, size, pages, current or offset consistent with one another
 * or with the length of records.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchBannerListBean implements MultiItemEntity, Serializable {

    /**
     * The paging numbers are stored exactly as given, with no range check, so zero or negative
     * values pass through unchanged.
     */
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

    /**
     * Boolean getters in this class use the get prefix, not is. Any tool that maps properties by
     * name must expect getSearchCount, getOpenSort and getAsc.
     */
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

    /**
     * The list reference is stored as passed and is not copied, so later changes by the caller
     * show up in this bean.
     */
    public void setRecords(ArrayList<MatchBannerItem> records) {
        this.records = records;
    }

    /**
     * Returns null until setRecords has been called, because the field starts with no list.
     */
    public ArrayList<MatchBannerItem> getRecords() {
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

    private int offset;
    private int limit;
    private int total;
    private int size;
    private int pages;
    private int current;
    private boolean searchCount;
    private boolean openSort;
    private String orderByField;
    /**
     * Serializing this bean also serializes each element of this list, so every MatchBannerItem
     * placed here must itself be serializable.
     */
    private ArrayList < MatchBannerItem > records;
    private String condition;
    private boolean asc;
    private int offsetCurrent;

    /**
     * The multi-type adapter uses this constant 1 to pick the row layout. Other beans in this
     * package return 0, 2 or 3, so changing the value moves banner rows onto another layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
