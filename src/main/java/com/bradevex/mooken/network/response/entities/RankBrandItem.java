/*
 * Holds one ranking group: an int id, a name and its list of sub rankings. Every field has a plain
 * getter and setter, with no checks or copies.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.ArrayList;

/**
 * One ranking group with its sub rankings.
 */
public class RankBrandItem {

    private int id;
    private String name;
    /**
     * This may be null when no children were set. getChildren returns this same list, so changes
     * made through it show up in this item.
     */
    private ArrayList<RankBrandItemChild> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<RankBrandItemChild> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<RankBrandItemChild> children) {
        this.children = children;
    }
}
