/*
 * Two-sided game summary with names, int icon fields, status, time, score and a list of guess
 * infos; always reports item type 1.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TestGameDetailBean implements MultiItemEntity {
    public String leftName;
    public String rightName;
    public int leftIcon;
    public int rightIcon;
    public String status;
    public String time;
    public String score;
    public List<TestGameDetailGuessInfo> teamInfos;

    @Override
    public int getItemType() {
        return 1;
    }
}
