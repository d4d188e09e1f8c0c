/*
 * Home page guess entry that always reports the header view type 0, so in a mixed list it stands
 * apart from H5GameInfo entries, which report TYPE_GUESS_H5.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 首页竞猜数据类
 */
public class GuessList implements MultiItemEntity, Serializable {
    //首页竞猜状态
    public final static int TYPE_GUESS_HEADER = 0;
    public final static int TYPE_GUESS_H5 = 1;

    public int id;
    public String title;
    public String intro;
    public String imgUrl;
    public String remark;
    public int takeInNum;
    public String createTime;
    public String updateTime;

    @Override
    public int getItemType() {
        return TYPE_GUESS_HEADER;
    }
}
