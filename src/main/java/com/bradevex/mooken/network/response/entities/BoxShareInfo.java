/*
 * Link, image URL and title used when sharing a box.
 */
package com.bradevex.mooken.network.response.entities;

public class BoxShareInfo {

    public String url;
    public String imgUrl;
    public String title;
}
