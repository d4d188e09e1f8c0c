/*
 * Holds one sub ranking as a String id and a name, with plain getters and setters.
 */
package com.bradevex.mooken.network.response.entities;

/**
 * One sub ranking of a RankBrandItem.
 */
public class RankBrandItemChild {

    /**
     * This id is a String, while the parent RankBrandItem uses an int id.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
