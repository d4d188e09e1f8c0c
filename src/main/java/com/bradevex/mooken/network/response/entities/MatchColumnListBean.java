/*
 * Holds one paged result whose records are MatchColumnListItem objects, together with the paging
 * and sort fields returned with it. The class serves as a row for the multi-type adapter and can
 * be serialized. Each method only gets or sets one field, and no code links total, pages or
 * current to the size of records.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchColumnListBean implements MultiItemEntity, Serializable {

	/**
	 * The value is stored exactly as given. Zero or negative offsets and limits are not rejected.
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
	 * The caller's list is kept by reference, so the caller and this bean share any later changes.
	 */
	public void setRecords(ArrayList<MatchColumnListItem> records) {
		this.records = records;
	}

	/**
	 * Returns null until records is set, because the field has no initial list.
	 */
	public ArrayList<MatchColumnListItem> getRecords() {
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
	 * Serializing the bean walks this list, so its elements must be serializable or writing the
	 * object fails.
	 */
	private ArrayList < MatchColumnListItem > records;
	private String condition;
	private boolean asc;
	private int offsetCurrent;

	/**
	 * This returns view type 0, the same value several other beans in this package return. An
	 * adapter that mixes them cannot tell them apart by this value alone.
	 */
	@Override
	public int getItemType() {
		return 0;
	}
}
