/*
 * Read-only holder for the left player's name and image address.
 */
package com.bradevex.mooken.network.response.entities.test;

/**
 * Left player of a handicap.
 */
public class LeftPlayer {

    private String name;
    private String imgurl;

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }
}
