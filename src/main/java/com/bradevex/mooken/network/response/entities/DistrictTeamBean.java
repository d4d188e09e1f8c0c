/*
 * Describes one team: its names, icon and static image addresses, team and honour introductions,
 * group and game references, and timestamps. Each private field has a setter/getter pair that
 * stores or returns the value unchanged, with no validation. It is a serializable list item whose
 * view type is always 0, whatever the field values are.
 */
package com.bradevex.mooken.network.response.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DistrictTeamBean implements MultiItemEntity, Serializable {

    /**
     * getId sits above the fields, while setId comes after them; both work on the same private id.
     * The id reads 0 until setId is called, so an unset id cannot be told apart from an id of 0.
     */
    public int getId() {
        return id;
    }


    /**
     * 队id
     */
    private int  id;

    /**
     * 队名
     */
    private String teamName;

    /**
     * 队名简称
     */
    private String shortName;

    /**
     * 图标地址
     */
    private String iconUrl;

    /**
     * 球队简介
     */
    private String teamIntro;

    /**
     * 荣誉简介
     */
    private String honourIntro;

    /**
     * 所属分组
     */
    private String teamGroup;

    /**
     * 所属游戏
     */
    private int gameId;

    /**
     * 所属分组
     */
    private int groupId;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 静态图片存放地址
     */
    private String staticUrl;

    public void setId(int id) {
        this.id = id;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
    public String getTeamName() {
        return teamName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
    public String getShortName() {
        return shortName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public String getIconUrl() {
        return iconUrl;
    }

    public void setTeamIntro(String teamIntro) {
        this.teamIntro = teamIntro;
    }
    public String getTeamIntro() {
        return teamIntro;
    }

    public void setHonourIntro(String honourIntro) {
        this.honourIntro = honourIntro;
    }
    public String getHonourIntro() {
        return honourIntro;
    }

    /**
     * teamGroup is a String and groupId is an int. Their comments both say group, but they are
     * separate fields and nothing keeps them in step, so updating one leaves the other as it was.
     */
    public void setTeamGroup(String teamGroup) {
        this.teamGroup = teamGroup;
    }
    public String getTeamGroup() {
        return teamGroup;
    }

    /**
     * gameId is a plain int reference. This class does not check that it refers to an existing
     * game.
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
    public int getGameId() {
        return gameId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
    public int getGroupId() {
        return groupId;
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
     * Returns 0 for every team, so an adapter that switches on view type cannot tell teams apart
     * by this value.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }
}
