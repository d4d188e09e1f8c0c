package com.bradevex.mooken.network.response.entities.newsdom;

import java.io.Serializable;

/**
 * One sub partition of a main news partition; passed whole as "extra_data".
 */
public class SubPartitions implements Serializable {

    private int id;
    private String name;
    private boolean specialColumn;
    private boolean needBanner;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getSpecialColumn() {
        return specialColumn;
    }

    public boolean getNeedBanner() {
        return needBanner;
    }
}
