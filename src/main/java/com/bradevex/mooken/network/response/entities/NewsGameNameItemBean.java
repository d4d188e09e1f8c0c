/*
 * Read-only holder for one game of the news game list: id, display name, icon address, sort
 * position and a status code. It is Serializable, so it can be put into an Intent or Bundle whole.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

/**
 * One game of the news game list.
 */
public class NewsGameNameItemBean implements Serializable {

    private int id;
    private String name;
    private String iconUrl;
    private int seq;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getSeq() {
        return seq;
    }

    public int getStatus() {
        return status;
    }
}
