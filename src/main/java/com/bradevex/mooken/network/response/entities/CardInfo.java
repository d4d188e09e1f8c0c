/*
 * Serializable card record: name, level, image, owning bag, order, counts and status. The original
 * and current counts are longs.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

public class CardInfo implements Serializable {

    public int id;
    public String name;
    public String level;
    public String imgUrl;
    public int cardBagId;
    public int seq;
    public long originalNumber;
    public long currentNumber;
    public int holdNumber;
    public int status;
    public String createTime;
    public String updateTime;
}
