/*
 * Group row under a GuessCategory with images, a rule URL, a participant count and a long bonus
 * pool.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GuessGroupList implements MultiItemEntity {
    public int id;
    public String title;
    public int status;

    public String iconUrl;
    public String imgUrl;
    public String imgUrl2;

    public String ruleContentUrl;
    public int seq;
    public String remark;
    public String createTime;
    public String updateTime;
    public int guessCategoryId;
    public int takeInNum;
    public long bonusPools;

    /**
     * Returns the content type constant from GuessCategory, so groups and their category tags get
     * distinct view types in one adapter.
     */
    @Override
    public int getItemType() {
        return GuessCategory.TYPE_GUESS_CATEGORY_CONTENT;
    }


}
