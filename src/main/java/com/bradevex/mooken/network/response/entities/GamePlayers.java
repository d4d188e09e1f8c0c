/*
 * Player entry pairing an ImageMap with the NickName string.
 */
package com.bradevex.mooken.network.response.entities;

public class GamePlayers {
    public ImageMap imageMap;
    public String NickName;
}
