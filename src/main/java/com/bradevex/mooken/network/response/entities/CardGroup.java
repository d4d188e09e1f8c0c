/*
 * Card group record with image, ordering, and total versus held card counts.
 */
package com.bradevex.mooken.network.response.entities;

public class CardGroup {

    public int id;
    public String name;
    public String imgUrl;
    public int totalCardNumber;
    public int holdCardNumber;
    public int seq;
    public String createTime;
    public String updateTime;
    public String remark;
}
