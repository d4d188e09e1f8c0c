/*
 * Flat, serializable record of one goods item, with prices as doubles, stock as a string and many
 * ids and flags, shown as an adapter row of view type 2.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class GoodsInfo implements MultiItemEntity, Serializable {

    public String title;
    public String subTitle;
    public String intro;
    public double currentPrice;
    public int limitBuyNum;
    public int goodsZoneId;
    public boolean hasExtras;
    public int experienceValue;
    public int goodsCategoryId;
    public int castType;
    public String brand;
    public String commonCoverUrl;
    public String goodsZoneGroupName;
    public String detailsImgListUrl;
    public int goodsZoneGroupId;
    public int saleValue;
    public String remark;
    public int debrisValue;
    public boolean needTop;
    public String bannerImgListUrl;
    public int status;
    public String updateTime;
    public int goodsStorageId;
    public String name;
    public boolean needReceiverAddress;
    public String recommendCoverUrl;
    public int seq;
    public String createTime;
    public double originalPrice;
    public String stopSaleTime;
    public int id;
    /**
     * Kept as a String, unlike the int counters around it, so any numeric use needs parsing.
     */
    public String stockValue;

    /**
     * Every instance reports 2, the same value as GoodsInfov2, so both share one view type in a
     * mixed adapter.
     */
    @Override
    public int getItemType() {
        return 2;
    }



}
