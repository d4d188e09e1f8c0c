/*
 * RankBrandSingleItem that also carries its own list of entries, which starts empty, and reports
 * view type 2 instead of 1.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.ArrayList;
import java.util.List;

public class RankSubBrandExtension extends RankBrandSingleItem{
    /**
     * setList replaces this list wholesale and can set it to null; getList returns the live list,
     * not a copy.
     */
    public List<RankBrandSingleItem> list = new ArrayList<>();

    public List<RankBrandSingleItem> getList() {
        return list;
    }

    public void setList(List<RankBrandSingleItem> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
