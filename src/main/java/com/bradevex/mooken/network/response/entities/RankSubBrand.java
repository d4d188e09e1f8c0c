/*
 * One page of RankBrandSingleItem records with the current page, page count and size, plus a
 * separate SelfRankBrandSingleItem and the period and flush-time strings. Every field is private,
 * with a getter and setter that store or return it unchanged. The object reports view type 1 to a
 * multi-item adapter.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class RankSubBrand implements MultiItemEntity ,Serializable{

    private int current;
    private int pages;
    private int size;
    private String statisticalPeriod;
    private String flushTime;
    /**
     * No initializer, so getRecords returns null until setRecords runs; the list is shared by
     * reference rather than copied.
     */
    private ArrayList<RankBrandSingleItem> records;
    /**
     * Kept apart from records; nothing here checks whether this entry also appears in that list.
     */
    private SelfRankBrandSingleItem self ;

    public void setCurrent(int current) {
        this.current = current;
    }
    public int getCurrent() {
        return current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
    public int getPages() {
        return pages;
    }

    public void setSize(int size) {
        this.size = size;
    }
    public int getSize() {
        return size;
    }

    public void setRecords(ArrayList<RankBrandSingleItem> records) {
        this.records = records;
    }
    public ArrayList<RankBrandSingleItem> getRecords() {
        return records;
    }

    public void setSelfRankBrandSingleItem(SelfRankBrandSingleItem self) {
        this.self = self;
    }
    public SelfRankBrandSingleItem getSelfRankBrandSingleItem() {
        return self;
    }

    public void setStatisticalPeriod(String statisticalPeriod) {
        this.statisticalPeriod = statisticalPeriod;
    }
    public String getStatisticalPeriod() {
        return statisticalPeriod;
    }

    public void setFlushTime(String flushTime) {
        this.flushTime = flushTime;
    }
    public String getFlushTime() {
        return flushTime;
    }


    @Override
    public int getItemType() {
        return 1;
    }
}
