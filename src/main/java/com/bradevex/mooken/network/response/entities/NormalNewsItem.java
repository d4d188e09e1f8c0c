/*
 * Holds one news entry (title, pictures, description, counts, author, video data and URLs) with
 * setters and getters, and uses its int type field as its adapter view type. getItemType returns
 * type, so the value set through setType chooses the layout for the item. The subclasses
 * NormalTYPEColumnItem, NormalTYPEADItem, NormalTYPENewsItem and NormalTYPEAudioLiveItem override
 * this with the fixed values 1 to 4 and ignore type.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class NormalNewsItem implements MultiItemEntity,Serializable {

    private int id;
    private String title;
    private String smallPic;
    private String bigPic;
    private String desc;
    /**
     * Defaults to 0 if never set, so such an item reports view type 0.
     */
    private int type;
    /**
     * The counts are ints stored as given. No method here increments them or checks their range.
     */
    private int viewCount;
    private int comments;
    private String authorNickname;
    private String authorHeadImgUrl;
    private int fileTimeLength;
    private String videoImg;
    private String viewUrl;
    private String createTime;
    private String updateTime;

    /**
     * The staticUrl field is declared below these accessors. Java allows members in any order, so
     * this pair works the same as the others.
     */
    public String getStaticUrl() {
        return staticUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    private String staticUrl;


    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }




    /**
     * Changing type after the item is in an adapter's list changes what getItemType returns, so
     * the adapter has to be notified for the row's layout to follow.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getComments() {
        return comments;
    }

    public void setAuthorNickname(String authorNickname) {
        this.authorNickname = authorNickname;
    }

    public String getAuthorNickname() {
        return authorNickname;
    }

    public void setAuthorHeadImgUrl(String authorHeadImgUrl) {
        this.authorHeadImgUrl = authorHeadImgUrl;
    }

    public String getAuthorHeadImgUrl() {
        return authorHeadImgUrl;
    }

    public void setFileTimeLength(int fileTimeLength) {
        this.fileTimeLength = fileTimeLength;
    }

    public int getFileTimeLength() {
        return fileTimeLength;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getViewUrl() {
        return viewUrl;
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
     * Reads the type field directly, so any int, including one with no layout registered, is
     * handed to the adapter unchanged.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
