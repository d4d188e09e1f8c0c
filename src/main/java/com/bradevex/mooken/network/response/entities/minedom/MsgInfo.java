package com.bradevex.mooken.network.response.entities.minedom;

import java.util.ArrayList;

/**
 * One page of the user's messages with its paging state.
 */
public class MsgInfo {

    private int current;
    private int pages;
    private ArrayList<MsgInfoItem> records;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<MsgInfoItem> getRecords() {
        return records;
    }
}
