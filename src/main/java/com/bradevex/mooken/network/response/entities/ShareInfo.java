/*
 * Plain record of one share item: title, intro, image and content URLs, remark, and time strings.
 */
package com.bradevex.mooken.network.response.entities;

public class ShareInfo {

    public String contentUrl;
    public String createTime;
    public int id;
    public String imgUrl;
    public String intro;
    public String remark;
    public String title;
    public String updateTime;
}
