/*
 * Holds one page of GoodsInfov2 records together with the paging and sort settings that came with
 * it, as a mutable bean used only through getter and setter pairs. It also serves as a list entry
 * for the chad library's multi-type adapter and always reports item type 0. Being Serializable,
 * the whole object and its records list can be passed between components, provided GoodsInfov2 is
 * serializable too.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopGoodsListBean implements MultiItemEntity, Serializable {

    /**
     * Paging numbers are stored exactly as set, and none is derived from another here, so pages is
     * not recomputed from total and size and the values can disagree.
     */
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
     * Stays null until setRecords is called, so readers must check it before iterating.
     */
    private ArrayList<GoodsInfov2> records;
    private String condition;
    private int offsetCurrent;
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

    public void setRecords(ArrayList<GoodsInfov2> records) {
        this.records = records;
    }

    public ArrayList<GoodsInfov2> getRecords() {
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

    /**
     * Constant 0, so every instance maps to one and the same adapter layout type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
