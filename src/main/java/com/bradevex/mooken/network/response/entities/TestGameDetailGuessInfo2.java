/*
 * Two teams with support and odds each, plus title, end time and join, all as text.
 */
package com.bradevex.mooken.network.response.entities;

public class TestGameDetailGuessInfo2 {
    public String title;
    public String endTime;
    public String support1;
    public String support2;
    public String odds1;
    public String odds2;
    public String team1;
    public String team2;
    public String join;
}
