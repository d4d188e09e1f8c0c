/*
 * Serializable prize entry of a box: category, name, value, image, an int probability, and
 * ordering for normal and top display.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

public class BoxAward implements Serializable {

    public int id;
    public int boxId;
    public int category;
    public String name;
    public String value;
    public String intro;
    public String imgUrl;
    public int probability;
    public boolean showTop;
    public int seq;
    public int showTopSeq;
    public String createTime;
    public String updateTime;
}
