/*
 * Holds one main news partition: its id, name and list of sub partitions. It is Serializable so it
 * can be passed whole between screens.
 */
package com.bradevex.mooken.network.response.entities.newsdom;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One main news partition with its sub partitions.
 */
public class MainPartitionBean implements Serializable {

    private int id;
    private String name;
    /**
     * getSubPartitions returns this list itself, not a copy. It stays null when the data had none.
     */
    private ArrayList<SubPartitions> subPartitions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<SubPartitions> getSubPartitions() {
        return subPartitions;
    }
}
