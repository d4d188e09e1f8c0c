/*
 * A named group carrying its pattern type, order and list of leagues.
 */
package com.bradevex.mooken.network.response.entities;

import java.util.List;

public class GuessNewData {
    public int id;
    public String name;
    public int patternType;
    public int seq;
    public List<LeagueList> leagueList;
}
