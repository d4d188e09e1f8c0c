/*
 * Read-only holder for one recharge option: id, titles, image, price and a URL field. It reports
 * its view type from a field, so one list can hold both option rows and the tip row.
 */
package com.bradevex.mooken.network.response.entities.minedom;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One recharge option (view type 1); the bottom tip row is type 2.
 */
public class MBRechargeItem implements MultiItemEntity {

    private int id;
    private String title;
    private String subTitle;
    private String imgUrl;
    /**
     * The price is a double, so it is shown as whatever decimal the server sent.
     */
    private double currentPrice;
    private String rechargeViewUrlPre;
    /**
     * There is no setter, so the default 1 stays unless deserialization writes another value, such
     * as 2 for the tip row.
     */
    private int itemType = 1;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public String getRechargeViewUrlPre() {
        return rechargeViewUrlPre;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
