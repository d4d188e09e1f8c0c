/*
 * Holds one game tab's id, name and label from a response, with getters only. It is Serializable
 * so it can be put into a Bundle or an Intent.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

/**
 * One game tab of the match page.
 */
public class MatchTipBean implements Serializable {

    private int id;
    private String name;
    private String label;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
