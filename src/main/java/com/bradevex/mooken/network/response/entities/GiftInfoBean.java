package com.bradevex.mooken.network.response.entities;

/**
 * One gift the user owns, with its count in value.
 */
public class GiftInfoBean {

    private String name;
    private String description;
    private String imageUrl;
    private int value;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getValue() {
        return value;
    }
}
