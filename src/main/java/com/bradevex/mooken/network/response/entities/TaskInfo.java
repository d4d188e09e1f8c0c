/*
 * One task's progress, status, text and awards, with an adapter item type that a caller can
 * override.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class TaskInfo implements MultiItemEntity, Serializable {
    public int id;
    public int taskId;
    public int doneStep;
    public int status;
    public int subType;
    public int totalStep;
    public String name;
    public String description;
    public String imgUrl;
    public List<TaskAward> taskAward;

    /**
     * -1 is the unset marker: a fresh instance reports 1, after setItemType(3) it reports 3, and
     * setting -1 again restores 1.
     */
    public int itemtype = -1;

    @Override
    public int getItemType() {
        return itemtype != -1 ? itemtype : 1;
    }

    public void setItemType(int type) {
        itemtype = type;
    }
}
