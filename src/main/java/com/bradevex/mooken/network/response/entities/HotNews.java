/*
 * Marks one row of the hot news page with a fixed view type chosen at construction, one of the
 * eight constants 0 to 7, plus an int that callers can attach, which is 0 until setDrawable runs.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 热门资料更变枚举类
 */
public class HotNews implements MultiItemEntity {

    public static final int ITEM_NEWS_IMPORTANT = 0;  //重要资料标题
    public static final int ITEM_NEWS_COLUMN = 1;  //资料分类
    public static final int ITEM_NEWS_AD = 2; //资料广告
    public static final int ITEM_NEWS_LIST = 3; //资料列表
    public static final int ITEM_NEWS_AUDIO_LIVE = 4; //音频直播
    public static final int ITEM_NEWS_VIDEO_LIVE = 5; //视频直播
    public static final int ITEM_NEWS_VIDEO_VOD = 6; //视频点播
    public static final int ITEM_NEWS_BANNER = 7; //广告
    /**
     * Set only by the constructor, so a row cannot change its view type after it is built.
     */
    private int itemType;
    private int drawable;

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public HotNews(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
