/*
 * Title, left and right support, status and start time, all as text.
 */
package com.bradevex.mooken.network.response.entities;

public class TestGameDetailGuessInfo {
    public String title;
    public String leftSupport;
    public String rightSupport;
    public String status;
    public String startTime;

}
