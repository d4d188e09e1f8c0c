/*
 * Holds one page of GoodsInfo records and its paging and sort flags in public fields; records
 * stays null until assigned.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.List;

public class ShopSearchList {
    public int offset;
    public int limit;
    public int total;
    public int size;
    public int pages;
    public int current;
    public boolean searchCount;
    public boolean openSort;
    public List<GoodsInfo> records;
    public int offsetCurrent;
    public boolean asc;
}
