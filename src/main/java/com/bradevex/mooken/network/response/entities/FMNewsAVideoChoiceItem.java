/*
 * Holds one content entry as a serializable bean: ids, category, title, subhead and content, icon,
 * article and media URLs, like and comment counters, ordering and top flags, status, author id and
 * name, and timestamps. Each private field has a setter/getter pair that stores or returns the
 * value with no checks, so unset numbers read 0, booleans false and strings null. It is a list
 * item that always reports view type 0, the same value DebrisObtainBean and DistrictTeamBean
 * return. No serialVersionUID is declared, so changing the fields changes the serialized form's
 * identity.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class FMNewsAVideoChoiceItem implements MultiItemEntity, Serializable {

    private int id;
    private int categoryId;
    private String content;
    private  int enableComment;
    private String iconUrl;
    private int likeCount;
    private String publishTime;
    private int seq;
    private int status;
    private String subhead;
    private String title;
    private int topFlag;
    private String createTime;
    private String updateTime;
    private String articleUrl;
    private String mediaUrl;
    private int customerId;
    private boolean recommend;
    private int commentCount;
    private String customerName;

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
    public int getCategoryId() {
        return categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    /**
     * enableComment is an int flag, not a boolean, and this class gives its values no meaning.
     */
    public void setEnableComment(int enableComment) {
        this.enableComment = enableComment;
    }
    public int getEnableComment() {
        return enableComment;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * likeCount and commentCount are stored as given. Nothing here increments them or keeps them
     * non-negative.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
    public int getLikeCount() {
        return likeCount;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }
    public String getPublishTime() {
        return publishTime;
    }

    /**
     * seq and topFlag are plain ints. Any ordering or pinning based on them happens outside this
     * class.
     */
    public void setSeq(int seq) {
        this.seq = seq;
    }
    public int getSeq() {
        return seq;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }
    public String getSubhead() {
        return subhead;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }
    public int getTopFlag() {
        return topFlag;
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
     * articleUrl and mediaUrl are independent strings. Either may be null, and nothing here picks
     * which one applies.
     */
    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }
    public String getArticleUrl() {
        return articleUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }
    public int getCustomerId() {
        return customerId;
    }

    /**
     * recommend is read through getRecommend, not an is-prefixed getter, so code looking for
     * isRecommend will not find it.
     */
    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
    public boolean getRecommend() {
        return recommend;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
    public int getCommentCount() {
        return commentCount;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns 0 whatever the entry's content, so articles and media entries share one view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
