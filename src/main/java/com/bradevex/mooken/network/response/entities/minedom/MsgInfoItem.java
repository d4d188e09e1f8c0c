/*
 * Message row whose title, content, creation time and status have getters but no setters or
 * constructor, so they can be filled only by reflection, such as a JSON deserializer.
 */
package com.bradevex.mooken.network.response.entities.minedom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MsgInfoItem implements MultiItemEntity,Serializable {

    private String title;
    private String content;
    private String createTime;
    /**
     * Raw int status; this class gives its values no meaning.
     */
    private int status;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Always view type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
