/*
 * Plain public-field record of one player entry; score is kept as a String, not a number.
 */
package com.bradevex.mooken.network.response.entities;

public class PlayerList {
    public int competitionId;
    public String createTime;
    public int id;
    public String imgUrl;
    public String name;
    public String playerAliasName;
    public int playerId;
    public String score;
}
