package com.bradevex.mooken.network.response.entities.newsdom;

import java.io.Serializable;

/**
 * One game of the news game selector; status 1 marks it selected. Saved with the
 * user's selection, so it is Serializable.
 */
public class GameSelectorTipBean implements Serializable {

    private int id;
    private String name;
    private String icon;
    private int seq;
    private int status;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
