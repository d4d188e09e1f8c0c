/*
 * Holds one page of UserTypeWealthItem records with its paging, sort and condition fields as a
 * Serializable bean. Most fields use matching get and set names. The exceptions are records,
 * written through setUserTypeWealthItem, and condition, written through
 * setUserTypeWealthCondition; they are read back through getRecords and getCondition.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class UserTypeWealth implements Serializable{

    /**
     * Paging numbers are stored as set; pages is not derived from total and size here.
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
     * Null until setUserTypeWealthItem is called.
     */
    private ArrayList<UserTypeWealthItem> records;
    /**
     * Its type is package-private, so code outside this package can call getCondition but cannot
     * name the returned type.
     */
    private UserTypeWealthCondition condition;
    private int offsetCurrent;
    private boolean asc;
    public void setOffset(int offset){
        this.offset = offset;
    }
    public int getOffset(){
        return this.offset;
    }
    public void setLimit(int limit){
        this.limit = limit;
    }
    public int getLimit(){
        return this.limit;
    }
    public void setTotal(int total){
        this.total = total;
    }
    public int getTotal(){
        return this.total;
    }
    public void setSize(int size){
        this.size = size;
    }
    public int getSize(){
        return this.size;
    }
    public void setPages(int pages){
        this.pages = pages;
    }
    public int getPages(){
        return this.pages;
    }
    public void setCurrent(int current){
        this.current = current;
    }
    public int getCurrent(){
        return this.current;
    }
    public void setSearchCount(boolean searchCount){
        this.searchCount = searchCount;
    }
    public boolean getSearchCount(){
        return this.searchCount;
    }
    public void setOpenSort(boolean openSort){
        this.openSort = openSort;
    }
    public boolean getOpenSort(){
        return this.openSort;
    }
    public void setOrderByField(String orderByField){
        this.orderByField = orderByField;
    }
    public String getOrderByField(){
        return this.orderByField;
    }
    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRecords.
     */
    public void setUserTypeWealthItem(ArrayList<UserTypeWealthItem> records){
        this.records = records;
    }
    public ArrayList<UserTypeWealthItem> getRecords(){
        return this.records;
    }
    /**
     * Named after the type rather than the field; there is no setCondition.
     */
    public void setUserTypeWealthCondition(UserTypeWealthCondition condition){
        this.condition = condition;
    }
    public UserTypeWealthCondition getCondition(){
        return this.condition;
    }
    public void setOffsetCurrent(int offsetCurrent){
        this.offsetCurrent = offsetCurrent;
    }
    public int getOffsetCurrent(){
        return this.offsetCurrent;
    }
    public void setAsc(boolean asc){
        this.asc = asc;
    }
    public boolean getAsc(){
        return this.asc;
    }
}
