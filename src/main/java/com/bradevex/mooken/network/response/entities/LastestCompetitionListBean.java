/*
 * Wraps the latest competitions as GuessRecords under a fixed home page view type of 9.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页-我参与的热门赛事(最新赛事)
 */
public class LastestCompetitionListBean implements MultiItemEntity, Serializable {

    public List<GuessRecords> records;

    public List<GuessRecords> getRecords() {
        return records;
    }

    /**
     * Takes an ArrayList though the field is a List, so callers holding another List type must
     * copy it first.
     */
    public void setRecords(ArrayList<GuessRecords> records) {
        this.records = records;
    }

    @Override
    public int getItemType() {
        return 9;
    }
}
