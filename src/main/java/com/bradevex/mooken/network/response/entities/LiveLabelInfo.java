/*
 * A label with title, order, color and images; the constructor sets only id and title, leaving the
 * rest null or 0.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

/**
 * Description : A ->课程 的标签
 */
public class LiveLabelInfo implements Serializable {
    public int id;
    public String title;
    public int seq;
    public String longTitle;
    public String color;
    public ImageMap imageMap;

    public LiveLabelInfo(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
