/*
 * Serializable holder for one record's cost, int status flag, join time string and forecast, each
 * stored as received.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

public class OddsGuessMineRecord implements Serializable {
    public int debrisCost;
    public int isOk;
    public String joinTime;
    public int profitFrocast;
}
