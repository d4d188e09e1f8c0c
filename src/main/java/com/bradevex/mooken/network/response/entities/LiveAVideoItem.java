/*
 * Holds one video room record, with owner, play addresses, counters and timestamps, behind plain
 * getters and setters. It reports HotNews.ITEM_NEWS_VIDEO_VOD, so it can share a multi-type list
 * with HotNews rows.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveAVideoItem implements MultiItemEntity {
    /**
     * All fields are private and start as null or 0 until set.
     */
    private int id;
    private int customerId;
    private int category;
    private String name;
    private String liveRoomId;
    private String bgImgUrl;
    /**
     * The push address and the three play addresses are stored side by side; nothing here chooses
     * between them or checks that they are set.
     */
    private String pushStreamUrl;
    private String rtmpPlayUrl;
    private String flvPlayUrl;
    private String hlsPlayUrl;
    private int status;
    /**
     * Stored as an int, not a boolean, so whatever value arrives is kept.
     */
    private int recommended;
    /**
     * likeNum, viewsNum and likeValue are separate counters; nothing here keeps them in step.
     */
    private int likeNum;
    private int viewsNum;
    private int likeValue;
    /**
     * Timestamps stay as the strings received; no parsing happens here.
     */
    private String createTime;
    private String updateTime;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCustomerId() {
        return customerId;
    }

    /**
     * category is a raw int; its values are not checked here.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setPushStreamUrl(String pushStreamUrl) {
        this.pushStreamUrl = pushStreamUrl;
    }

    public String getPushStreamUrl() {
        return pushStreamUrl;
    }

    public void setRtmpPlayUrl(String rtmpPlayUrl) {
        this.rtmpPlayUrl = rtmpPlayUrl;
    }

    public String getRtmpPlayUrl() {
        return rtmpPlayUrl;
    }

    public void setFlvPlayUrl(String flvPlayUrl) {
        this.flvPlayUrl = flvPlayUrl;
    }

    public String getFlvPlayUrl() {
        return flvPlayUrl;
    }

    public void setHlsPlayUrl(String hlsPlayUrl) {
        this.hlsPlayUrl = hlsPlayUrl;
    }

    public String getHlsPlayUrl() {
        return hlsPlayUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public int getRecommended() {
        return recommended;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setViewsNum(int viewsNum) {
        this.viewsNum = viewsNum;
    }

    public int getViewsNum() {
        return viewsNum;
    }

    public void setLikeValue(int likeValue) {
        this.likeValue = likeValue;
    }

    public int getLikeValue() {
        return likeValue;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    @Override
    public int getItemType() {
        // Returns 6 for every instance, the same view type HotNews uses for on-demand video rows,
        // so the adapter treats both as that type.
        return HotNews.ITEM_NEWS_VIDEO_VOD;
    }
}
