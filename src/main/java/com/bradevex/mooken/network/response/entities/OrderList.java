package com.bradevex.mooken.network.response.entities;

import java.util.ArrayList;

/**
 * One page of ConfirmOrderInfo records with the paging state the server returned.
 */
public class OrderList {
    public boolean asc;
    public int current;
    public long limit;
    public int offset;
    public int offsetCurrent;
    public boolean openSort;
    public int pages;
    public ArrayList<ConfirmOrderInfo> records;
    public boolean searchCount;
    public int size;
    public int total;
}
