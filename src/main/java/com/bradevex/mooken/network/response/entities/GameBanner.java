/*
 * Plain holder for one banner record's fields; it has no logic, and unset fields keep Java's null
 * and zero defaults.
 */
package com.bradevex.mooken.network.response.entities;

public class GameBanner {

    public int category;
    public String articleUrl;
    public String createTime;
    public int fileType;
    public String forwardUrl;
    public String id;
    public String originalName;
    public String currentName;
    public String remark;
    public String savePath;
    public String updateTime;
    public String url;
}
