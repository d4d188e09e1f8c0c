/*
 * Serializable goods record with private fields behind one setter and one getter each, reported as
 * adapter view type 2. Accessors store and return values unchanged with no validation, so negative
 * counts or prices are kept as given, and String fields stay null until set.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape. Adding, removing or
 * retyping a field therefore makes previously serialized copies fail to deserialize.
 */
public class GoodsInfov2 implements MultiItemEntity, Serializable {

    /**
     * id and goodsStorageId default to 0, which callers cannot tell apart from an explicit zero.
     */
    private int id;
    private int goodsStorageId;
    private String goodsName;
    private String subTitle;
    private String intro;
    private int groupStatus;
    private String brand;
    /**
     * leftNum and saleNum are independent ints; nothing here keeps them consistent with each other
     * or with limitBuyNum.
     */
    private int leftNum;
    private int saleNum;
    /**
     * Both prices are whole ints here, unlike the double prices in GoodsInfo, so fractional
     * amounts cannot be stored.
     */
    private int originalPrice;
    private int salePrice;
    private int seq;
    private int limitBuyNum;
    /**
     * Primitive boolean, so it reads false until setAddStorage is called.
     */
    private boolean addStorage;
    private String recommendUrl;
    private String detailUrl;
    private String showOrderUrl;
    private String buySuccessUrl;
    private int status;
    private String remark;
    /**
     * Time fields are raw strings; this class does no parsing or format check, so comparing them
     * needs explicit parsing.
     */
    private String groundTime;
    private String createTime;
    private String updateTime;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setGoodsStorageId(int goodsStorageId) {
        this.goodsStorageId = goodsStorageId;
    }

    public int getGoodsStorageId() {
        return goodsStorageId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getSeq() {
        return seq;
    }

    public void setLimitBuyNum(int limitBuyNum) {
        this.limitBuyNum = limitBuyNum;
    }

    public int getLimitBuyNum() {
        return limitBuyNum;
    }

    public void setAddStorage(boolean addStorage) {
        this.addStorage = addStorage;
    }

    /**
     * This boolean getter uses the get prefix rather than is.
     */
    public boolean getAddStorage() {
        return addStorage;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setShowOrderUrl(String showOrderUrl) {
        this.showOrderUrl = showOrderUrl;
    }

    public String getShowOrderUrl() {
        return showOrderUrl;
    }

    public void setBuySuccessUrl(String buySuccessUrl) {
        this.buySuccessUrl = buySuccessUrl;
    }

    public String getBuySuccessUrl() {
        return buySuccessUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setGroundTime(String groundTime) {
        this.groundTime = groundTime;
    }

    public String getGroundTime() {
        return groundTime;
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

    /**
     * Returns 2 regardless of status or stock, so every instance maps to the same view type; a
     * per-item layout would need a different value here.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
