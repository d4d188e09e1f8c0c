/*
 * Holds one paged result whose records are MatchCommentItem objects, along with paging, sort and
 * condition fields. It acts as a view-type-0 row for the multi-type adapter and is serializable.
 * Its fields are declared in two places, at the top and lower down, and each accessor only reads
 * or writes its own field.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchCommentListBean implements MultiItemEntity, Serializable {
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
	 * No checks are made, so offset, limit and the other counts keep whatever values they are
	 * given, including zero or negative ones.
	 */
	public void setOffset( int offset ) {
		this.offset = offset;
	}

	public int getOffset() {
		return offset;
	}

	public void setLimit( int limit ) {
		this.limit = limit;
	}

	public int getLimit() {
		return limit;
	}

	public void setTotal( int total ) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	public void setSize( int size ) {
		this.size = size;
	}

	public int getSize() {
		return size;
	}

	public void setPages( int pages ) {
		this.pages = pages;
	}

	public int getPages() {
		return pages;
	}

	public void setCurrent( int current ) {
		this.current = current;
	}

	public int getCurrent() {
		return current;
	}

	public void setSearchCount( boolean searchCount ) {
		this.searchCount = searchCount;
	}

	public boolean getSearchCount() {
		return searchCount;
	}

	public void setOpenSort( boolean openSort ) {
		this.openSort = openSort;
	}

	public boolean getOpenSort() {
		return openSort;
	}

	public void setOrderByField( String orderByField ) {
		this.orderByField = orderByField;
	}

	public String getOrderByField() {
		return orderByField;
	}

	/**
	 * The list reference is stored as passed, without a copy.
	 */
	public void setRecords( ArrayList< MatchCommentItem > records ) {
		this.records = records;
	}

	/**
	 * Returns null until setRecords has run.
	 */
	public ArrayList< MatchCommentItem > getRecords() {
		return records;
	}

	public void setCondition( String condition ) {
		this.condition = condition;
	}

	public String getCondition() {
		return condition;
	}
	/**
	 * Records, condition and offsetCurrent are declared here, lower in the class than the other
	 * fields, and asc further down still. Java does not care about field order, so the declaration
	 * position changes nothing.
	 */
	private ArrayList< MatchCommentItem > records;
	private String condition;
	private int offsetCurrent;

	public void setOffsetCurrent( int offsetCurrent ) {
		this.offsetCurrent = offsetCurrent;
	}

	public int getOffsetCurrent() {
		return offsetCurrent;
	}

	public void setAsc( boolean asc ) {
		this.asc = asc;
	}

	public boolean getAsc() {
		return asc;
	}
	private boolean asc;

	/**
	 * This constant 0 is shared with several sibling beans, so the adapter cannot tell a comment
	 * list apart from them by view type alone.
	 */
	@Override
	public int getItemType() {
		return 0;
	}
}
