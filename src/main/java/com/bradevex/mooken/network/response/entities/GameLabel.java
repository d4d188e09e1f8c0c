/*
 * Serializable label holding a name plus an icon, given either as an int resource id or as a URL
 * string, through plain getters and setters.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

public class GameLabel implements Serializable {

    private String name;
    /**
     * Defaults to 0 when never set.
     */
    private int iconResouceId;
    private String iconResourceUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResouceId() {
        return iconResouceId;
    }

    public void setIconResouceId(int iconResouceId) {
        this.iconResouceId = iconResouceId;
    }

    public String getIconResourceUrl() {
        return iconResourceUrl;
    }

    public void setIconResourceUrl(String iconResourceUrl) {
        this.iconResourceUrl = iconResourceUrl;
    }
}
