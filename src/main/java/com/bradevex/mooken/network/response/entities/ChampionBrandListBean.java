/*
 * Serializable page of ChampionBrandTeamORMemberItemBean records with its paging and sort
 * settings, all private behind plain getters and setters. As a MultiItemEntity it always reports
 * item type 0, so a multi-type adapter treats every page alike.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ChampionBrandListBean implements MultiItemEntity, Serializable {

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
     * Stored and returned by reference with no copy. A null from the server stays null, so callers
     * should check it before iterating.
     */
    private List<ChampionBrandTeamORMemberItemBean> records;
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

    public void setRecords(List<ChampionBrandTeamORMemberItemBean> records) {
        this.records = records;
    }
    public List<ChampionBrandTeamORMemberItemBean> getRecords() {
        return records;
    }

    /**
     * Returns 0 regardless of contents, including an empty or null records list.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
