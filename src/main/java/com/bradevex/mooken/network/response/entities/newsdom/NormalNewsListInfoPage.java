/*
 * Holds one page of news results for a multi-type list: paging counters, a searchCount flag, the
 * page's NormalNewsItem records, and the query settings for offset, limit, sorting and a condition
 * string. Each field is a plain value set and read through its getter and setter with no checks,
 * and the page always reports view type 0. The sample's orders and hitCount keys have no matching
 * field, so those values are not kept.
 */
package com.bradevex.mooken.network.response.entities.newsdom;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.network.response.entities.NormalNewsItem;

import java.io.Serializable;
import java.util.ArrayList;

public class NormalNewsListInfoPage implements MultiItemEntity,Serializable {

    /**
     * total : 37
     * size : 5
     * current : 1
     * orders : []
     * hitCount : false
     * searchCount : true
     * pages : 8
     */

    private int total;
    private int size;
    private int current;
    private boolean searchCount;
    private int pages;
    /**
     * Has no initializer, so it stays null until setRecords or deserialization fills it, and a
     * caller has to check for null before iterating.
     */
    private ArrayList<NormalNewsItem> records;
    private int offsetCurrent;
    
    /**
     * Offset and limit are stored separately from current and size, and no code here derives one
     * pair from the other.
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
     * Not computed here; the sample has total 37 and size 5 with pages 8, which is 37 divided by 5
     * rounded up, but a caller can set any value.
     */
    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPages() {
        return pages;
    }


    public ArrayList<NormalNewsItem> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<NormalNewsItem> records) {
        this.records = records;
    }

    public void setOffsetCurrent(int offsetCurrent) {
        this.offsetCurrent = offsetCurrent;
    }

    public int getOffsetCurrent() {
        return offsetCurrent;
    }



    /**
     * Returns 0 whatever the page holds, so every page row uses the same layout.
     */
    @Override
    public int getItemType() {
        return 0;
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
