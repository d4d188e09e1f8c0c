package com.bradevex.mooken.network.response.entities.minedom;

/**
 * Newest app version: its code, what changed and where the apk is.
 */
public class UpdateInfoBean {

    private int code;
    private String description;
    private String apkUrl;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
