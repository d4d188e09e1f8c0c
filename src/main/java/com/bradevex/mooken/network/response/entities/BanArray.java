/*
 * Serializable set of six boolean flags, each with a plain getter and setter. A flag that was
 * never set reads as false.
 */
package com.bradevex.mooken.network.response.entities;

import java.io.Serializable;

public class BanArray implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class's shape. Adding,
     * removing or renaming a field changes that value, and copies serialized earlier will then
     * fail to load.
     */
    private boolean mls;
    private boolean xiaogame;
    private boolean livelobby;
    private boolean mbrechage;
    private boolean mbshop;
    private boolean mbrechargeinsetting;

    public void setMls(boolean mls) {
        this.mls = mls;
    }

    public boolean getMls() {
        return mls;
    }

    public void setXiaogame(boolean xiaogame) {
        this.xiaogame = xiaogame;
    }

    public boolean getXiaogame() {
        return xiaogame;
    }

    public void setLivelobby(boolean livelobby) {
        this.livelobby = livelobby;
    }

    public boolean getLivelobby() {
        return livelobby;
    }

    public void setMbrechage(boolean mbrechage) {
        this.mbrechage = mbrechage;
    }

    public boolean getMbrechage() {
        return mbrechage;
    }

    public void setMbshop(boolean mbshop) {
        this.mbshop = mbshop;
    }

    public boolean getMbshop() {
        return mbshop;
    }

    public void setMbrechargeinsetting(boolean mbrechargeinsetting) {
        this.mbrechargeinsetting = mbrechargeinsetting;
    }

    public boolean getMbrechargeinsetting() {
        return mbrechargeinsetting;
    }

}
