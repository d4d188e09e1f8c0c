package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

/**
 * One side of the competition in a guess history row.
 */
public class CompetitionPlayers implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
