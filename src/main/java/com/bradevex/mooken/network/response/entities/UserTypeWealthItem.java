package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

/**
 * One change of the user's wealth: when, why and by how much.
 */
public class UserTypeWealthItem implements Serializable {

    private String createTime;
    private String changeMsg;
    private double changeValue;

    public String getCreateTime() {
        return createTime;
    }

    public String getChangeMsg() {
        return changeMsg;
    }

    public double getChangeValue() {
        return changeValue;
    }
}
