/*
 * Team record with streak counts, a winRate double, country and team images and the players list,
 * all public fields with Java defaults until filled.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.ArrayList;

public class GameTeamInfo {
    public String id;
    public String playerId;
    public String teamId;
    public String teamCountry;
    public boolean rosterStats;
    public double winRate;
    public int bestSteak;
    public int worstSteak;
    public int currentSteak;
    public TeamCountryImage teamCountryImage;
    public ImageMap teamImage;
    public ArrayList<GamePlayers> players;
}
