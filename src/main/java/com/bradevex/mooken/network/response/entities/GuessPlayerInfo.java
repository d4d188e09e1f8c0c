/*
 * Plain record of one player taking part in a guess game, with name, alias, icon and score.
 */
package com.bradevex.mooken.network.response.entities;

public class GuessPlayerInfo {

    public int id;
    public int playerId;
    public String playerName;
    public String playerAliasName;
    public String intro;
    public String playerIconUrl;
    public String label;
    public int score;
    public String createTime;
    public int guessGameId;
}
