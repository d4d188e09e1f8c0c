/*
 * Plain record of one redemption: customer id, goods name and image, quantity, code and creation
 * time.
 */
package com.bradevex.mooken.network.response.entities;

public class RedeemInfo {

    public String createTime;
    public int customerId;
    public String goodsImgUrl;
    public String goodsName;
    public int id;
    public int num;
    public String redeemCode;
}
