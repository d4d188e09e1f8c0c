/*
 * Category row that holds its groups. By returning TYPE_GUESS_CATEGORY_TAG it takes the tag view
 * type, while GuessGroupList returns the content type.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GuessCategory implements MultiItemEntity {

    /**
     * Paired with TYPE_GUESS_CATEGORY_CONTENT so both row kinds can share one list with distinct
     * view types.
     */
    public static final int TYPE_GUESS_CATEGORY_TAG = 0;
    public static final int TYPE_GUESS_CATEGORY_CONTENT = 1;

    public String createTime;
    public int id;
    public String name;

    public String remark;
    public int seq;
    public String updateTime;

    public int guessPartitionId;
    public List<GuessGroupList> groupList;

    @Override
    public int getItemType() {
        return TYPE_GUESS_CATEGORY_TAG;
    }
}
