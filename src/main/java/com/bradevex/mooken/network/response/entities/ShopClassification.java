/*
 * Plain record of one classification entry with name, image URL, hot value, sort sequence, remark
 * and time strings.
 */
package com.bradevex.mooken.network.response.entities;

public class ShopClassification {

    public String createTime;
    public int hotValue;
    public int id;
    public String imgUrl;
    public String name;
    public String remark;
    public int seq;
    public String updateTime;
}
