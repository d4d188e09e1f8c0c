/*
 * Groups a list of TaskInfo with two active counts as one adapter entry of item type 0.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TaskActive implements MultiItemEntity {
    public int activeValue;
    public int totalActiveValue;
    public List<TaskInfo> activeList;

    @Override
    public int getItemType() {
        return 0;
    }
}
