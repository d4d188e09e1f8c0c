/*
 * One page of AuctionInfo records, with the paging and sort settings returned alongside it.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.ArrayList;

public class AuctionList {

	public int total;
	public int pages;
	public ArrayList<AuctionInfo> records;
	public int offset;
	public int size;
	public int current;
	public int offsetCurrent;
	public boolean asc;
	public boolean openSort;
	public long limit;
	public boolean searchCount;
}
