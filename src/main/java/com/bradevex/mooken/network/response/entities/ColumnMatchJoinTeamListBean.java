/*
 * Serializable page of SingleTeamBean records with paging fields, sort settings and a condition
 * string, each private behind a plain getter and setter. As a MultiItemEntity it reports type 0
 * for every instance, so it takes one view type in a multi-type list.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.network.response.entities.matchdom.SingleTeamBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ColumnMatchJoinTeamListBean implements MultiItemEntity, Serializable {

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
     * The setter keeps the caller's ArrayList and the getter hands back that same object, so edits
     * made on either side are shared.
     */
    private ArrayList<SingleTeamBean> records;
    /**
     * Held as a plain string; nothing here parses or checks it.
     */
    private String condition;
    /**
     * Stored separately from offset and current; this class does not derive it from them.
     */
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

    public void setRecords(ArrayList<SingleTeamBean> records) {
        this.records = records;
    }

    public ArrayList<SingleTeamBean> getRecords() {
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
     * Every page reports 0, whatever records it holds.
     */
    @Override
    public int getItemType() {
        return 0;
    }

}
