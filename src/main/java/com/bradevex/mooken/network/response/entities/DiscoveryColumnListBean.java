/*
 * Carries one page of discovery column results: paging counters, sort settings and a records list
 * of DiscoveryColumnItemBean. The paging fields are private and have plain accessors that store or
 * return values unchanged. records is public and also has accessors, so callers may read or
 * replace it either way. As a serializable list item it always reports view type 0, while its
 * records report 1.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class DiscoveryColumnListBean  implements MultiItemEntity, Serializable {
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
     * records starts as null and is never defaulted to an empty list, so check it for null before
     * iterating or reading its size.
     */
    public ArrayList<DiscoveryColumnItemBean> records;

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

    public void setRecords(ArrayList<DiscoveryColumnItemBean> records) {
        this.records = records;
    }
    public ArrayList<DiscoveryColumnItemBean>  getRecords() {
        return records;
    }

    /**
     * Returns 0 regardless of the page contents, so an empty page and a full page share one view
     * type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
