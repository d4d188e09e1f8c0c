/*
 * Describes one H5 game entry with its play address, participation count and award logs. It
 * reports GuessList.TYPE_GUESS_H5 (1), so a multi-type list can hold it next to GuessList headers
 * (0).
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class H5GameInfo implements MultiItemEntity {

    @Override
    public int getItemType() {
        return GuessList.TYPE_GUESS_H5;
    }

    public int id;
    public String imgUrl;
    public String title;
    public String subTitle;
    public int takeInNum;
    public String playUrl;
    public String intro;
    public String remark;
    public int status;
    public String createTime;
    public String updateTime;
    public int showDataType;
    public String showDataUrl;
    public List<CustomerH5GameAwardLogList> customerH5GameAwardLogList;
    public int seq;


}
