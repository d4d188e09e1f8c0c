/*
 * Carries one team entry tied to a league game, with the entry id, game id, team id, team name,
 * icon and details addresses, as a serializable row for a multi-type list adapter.
 */
package com.bradevex.mooken.network.response.entities.matchdom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class JoinTeamBean implements MultiItemEntity,Serializable {

    /**
     * id : 15
     * leagueGameId : 11
     * teamName : test12
     * teamId : 8
     * teamIconUrl : test13.jpg
     * teamDetailsUrl : test12.png
     */

    private int id;
    /**
     * Set and read on its own, apart from id and teamId; nothing in this class links the three
     * ids.
     */
    private int leagueGameId;
    private String teamName;
    private int teamId;
    private String teamIconUrl;
    private String teamDetailsUrl;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setLeagueGameId(int leagueGameId) {
        this.leagueGameId = leagueGameId;
    }

    public int getLeagueGameId() {
        return leagueGameId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamIconUrl(String teamIconUrl) {
        this.teamIconUrl = teamIconUrl;
    }

    public String getTeamIconUrl() {
        return teamIconUrl;
    }

    public void setTeamDetailsUrl(String teamDetailsUrl) {
        this.teamDetailsUrl = teamDetailsUrl;
    }

    public String getTeamDetailsUrl() {
        return teamDetailsUrl;
    }

    /**
     * Fixed at view type 0 whatever the field values hold, so every join entry shares one layout
     * in a multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
