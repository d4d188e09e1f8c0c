/*
 * Holds one event record as public fields: article-style data such as title, content, URLs,
 * counts, int flags and string timestamps, plus start and end dates kept as strings.
 */
package com.bradevex.mooken.network.response.entities;

/**
 * 活动接口
 */

public class EventRecords {

    public String title;
    public String content;
    public String createTime;
    public int status;
    public String articleUrl;
    public String updateTime;
    public String iconUrl;
    public int enableComment;
    public int seq;
    public int topFlag;
    public int commentCount;
    public int id;
    public int likeCount;
    public int categoryId;
    public String publishTime;
    public boolean recommend;

    /**
     * 开始时间
     */

    public String startDate;

    /**
     * 结束时间
     */

    public String endDate;
}
