/*
 * Holds one event's display data as public fields: title, link, start and end times as strings,
 * place, subtitle, an id, a long status, an image address and a boolean read-state flag.
 */
package com.bradevex.mooken.network.response.entities;

public class EventInfo {

    /**
     * 标题
     */
    public String title;

    /**
     * 链接地址
     */
    public String url;

    /**
     * 开始时间
     */
    public String startTime;

    /**
     * 结束时间
     */
    public String endTime;

    /**
     * 地点
     */
    public String address;

    /**
     * 副标题
     */
    public String subHead;

    /**
     * 活动Id
     */
    public int id;

    /**
     * 活动状态
     */
    public long activeStatus;

    /**
     * 图片地址
     */
    public String imageUrl;

    /**
     * 是否已读
     */
    public boolean unReadSign;
}
