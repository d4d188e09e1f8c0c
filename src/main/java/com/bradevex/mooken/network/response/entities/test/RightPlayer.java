/*
 * Read-only holder for the right player's name and image address.
 */
package com.bradevex.mooken.network.response.entities.test;

/**
 * Right player of a handicap.
 */
public class RightPlayer {

    private String name;
    private String imgurl;

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }
}
