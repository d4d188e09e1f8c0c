/*
 * Carries one team within a league as a serializable list row: ids, a sequence number, creation
 * and update times, a team name, and icon and static addresses. DistrictTeamBean keeps these in
 * its list. Each field is a plain value with a getter and setter and no checks, and every instance
 * reports view type 0 whatever its fields hold.
 */
package com.bradevex.mooken.network.response.entities.matchdom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SingleTeamBean implements MultiItemEntity,Serializable {

    /**
     * id : 49
     * leagueId : 0
     * teamId : 0
     * itemSeq : 0
     * iconUrl : 1542542140764QRrrjs39SWF5UFirr.jpg
     * teamName : Alianza
     */

    private int id;
    private int leagueId;
    private int teamId;
    /**
     * Stored as given; nothing in this class sorts or validates by it.
     */
    private int itemSeq;
    /**
     * Creation and update times stay as the raw strings received, with no parsing, so no date
     * format is checked here.
     */
    private String createTime;
    private String updateTime;
    private String iconUrl;
    private String teamName;
    private String staticUrl;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setItemSeq(int itemSeq) {
        this.itemSeq = itemSeq;
    }

    public int getItemSeq() {
        return itemSeq;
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

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    /**
     * Returns 0 for every team, so all team rows share one layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
