package com.bradevex.mooken.network.response.entities;

/**
 * Launch advert: the picture shown on start and the H5 page it opens.
 */
public class ADResource {

    private String imgUrl;
    private String h5Url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getH5Url() {
        return h5Url;
    }
}
