/*
 * Page of team groups for the home page list, holding the paging values returned with it and the
 * HotJoinTeamDistrict records. Everything is reached through plain getters and setters, and the
 * page itself always reports view type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页-我参与的热门赛事
 */
public class HotJoinTeamListBean implements MultiItemEntity, Serializable {

    /**
     * Paging fields are stored as received; nothing here derives pages from total and size or
     * checks that current lies within pages.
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
    private String condition;
    private boolean asc;
    private int offsetCurrent;
    /**
     * Typed as ArrayList rather than List, so a setter caller must pass that concrete class; null
     * is kept as is.
     */
    private ArrayList<HotJoinTeamDistrict> records;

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
     * The boolean accessors are named getSearchCount, getOpenSort and getAsc, not with an is
     * prefix.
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

    public void setRecords(ArrayList<HotJoinTeamDistrict> records) {
        this.records = records;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public ArrayList<HotJoinTeamDistrict> getRecords() {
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

    @Override
    public int getItemType() {
        // Fixed at 0 whatever the records hold, so every page of this type gets the same view
        // type.
        return 0;
    }
}
