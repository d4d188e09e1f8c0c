/*
 * Holds one banner as the banner requests return it, with a getter and a setter for every field.
 * It also serves as a multi-type list row whose type is set through setItemType instead of being a
 * constant. Gson matches fields by name, so renaming one makes that value quietly stay at 0, false
 * or null. Because the class is Serializable, the whole object, row type included, can be passed
 * between screens.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One banner as the banner requests return it; the match, news and guess banners extend it.
 * jumpActive true opens jumpUrl, otherwise staticUrl with jumpId.
 */
public class MetaBannerItemBean implements MultiItemEntity, Serializable {

    /**
     * Numeric fields default to 0 when the response leaves them out, so a 0 cannot be told apart
     * from a missing value.
     */
    private int id;
    private String title;
    private String subTitle;
    private String content;
    private int authorId;
    private String bannerUrl;
    private int bannerModel;
    private int bannerSeq;
    private int gameId;
    private int groupId;
    /**
     * A missing jumpActive parses as false, so such a banner follows the staticUrl and jumpId
     * path.
     */
    private boolean jumpActive;
    private int jumpId;
    private String jumpUrl;
    private String staticUrl;
    private int status;
    /**
     * Times are kept as the strings the server sends; no parsing or time zone is applied here.
     */
    private String createTime;
    private String updateTime;
    /**
     * itemType is list state kept on the object. Set it before adding the banner to a multi-type
     * adapter, since the default 0 selects whatever layout is registered for type 0.
     */
    private int itemType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getBannerModel() {
        return bannerModel;
    }

    public void setBannerModel(int bannerModel) {
        this.bannerModel = bannerModel;
    }

    public int getBannerSeq() {
        return bannerSeq;
    }

    public void setBannerSeq(int bannerSeq) {
        this.bannerSeq = bannerSeq;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * The getter is named getJumpActive, not isJumpActive, and callers must use that name. Gson
     * reads the field, not the getter, so the name has no effect on parsing.
     */
    public boolean getJumpActive() {
        return jumpActive;
    }

    public void setJumpActive(boolean jumpActive) {
        this.jumpActive = jumpActive;
    }

    public int getJumpId() {
        return jumpId;
    }

    public void setJumpId(int jumpId) {
        this.jumpId = jumpId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * itemType is serialized along with the other fields, so a banner passed through an Intent
     * keeps the row type it was given.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
